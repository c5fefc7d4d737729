/*
 * Parses a picture gallery stream into BigPictureMessage objects, one per item, each with its
 * enclosure image URL and description. Items are appended on their end tag, and the stream is
 * closed even when parsing throws.
 */
package com.talvolix.app.xmlpullservice;

import android.util.Xml;

import com.talvolix.app.model.BigPictureMessage;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

//对图集页面的解析
public class ReadPicturecontentXmlByPullService {
	public static ArrayList<BigPictureMessage> getPictureContentReadXmlByPull(InputStream inputStream) throws Exception{
		// 取得xmlpull的解析器
		BigPictureMessage bigPictureMessage=null;
		// Created up front rather than on START_DOCUMENT, so a gallery with no items still returns
		// an empty list.
		ArrayList<BigPictureMessage> bigPictureMessages=new ArrayList<BigPictureMessage>();
		try {
			XmlPullParser xmlpull = Xml.newPullParser();
			// 指定一个解析的xml字符串输入流和编码方式
			xmlpull.setInput(inputStream, "utf-8");
			// 取得当前的事件
			int eventtype = xmlpull.getEventType();
			// 如果事件不等于文档的结束继续进行下去
			while (eventtype != XmlPullParser.END_DOCUMENT) {

				switch (eventtype) {
				case XmlPullParser.START_TAG:
					// 如果获得的标签为item则开始获取
					if ("item".equals(xmlpull.getName())) {
						bigPictureMessage=new BigPictureMessage();

					} else if (bigPictureMessage != null) {
					
				 // An enclosure's URL comes from its first attribute; tags other than enclosure
				 // and description inside an item are ignored.
				 if ("enclosure".equals(xmlpull.getName())) {

							 bigPictureMessage.setImageUrl(xmlpull.getAttributeValue(0));

							xmlpull.nextText();
						} else if ("description".equals(xmlpull.getName())) {
							bigPictureMessage.setDescription(xmlpull.nextText());
						}
					
				

					}
					break;
				case XmlPullParser.END_TAG:
					if ("item".equals(xmlpull.getName()) && bigPictureMessage != null) {
					
					
						// Adding on the end tag and clearing the reference means tags between
						// items cannot alter an item already stored.
						bigPictureMessages.add(bigPictureMessage);
						bigPictureMessage = null;

					}
				
					break;
				default:
					break;
				}
				eventtype = xmlpull.next();

			}
		} finally {
			inputStream.close();
		}
		return bigPictureMessages;
	}
}
