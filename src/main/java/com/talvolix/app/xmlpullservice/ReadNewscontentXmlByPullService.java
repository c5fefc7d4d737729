/*
 * Parses one article stream into a NewsContent. The channel start tag creates the object, and
 * every later matching tag, in any element, overwrites its field, so the last occurrence wins. The
 * result is null if no channel tag appears, and the stream is always closed.
 */
package com.talvolix.app.xmlpullservice;

import android.util.Xml;

import com.talvolix.app.model.NewsContent;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

//对新闻字内容进行解析
public class ReadNewscontentXmlByPullService {
	public static NewsContent getNewsContentReadXmlByPull(InputStream inputStream)  throws Exception {	
		NewsContent newscontent = null;
		try {
			// 取得xmlpull的解析器
			XmlPullParser xmlpull = Xml.newPullParser();
			// 指定一个解析的xml字符串输入流和编码方式
			xmlpull.setInput(inputStream, "utf-8");
			// 取得当前的事件
			int eventtype = xmlpull.getEventType();
			// 如果事件不等于文档的结束继续进行下去
			while (eventtype != XmlPullParser.END_DOCUMENT) {

				switch (eventtype) {
				case XmlPullParser.START_TAG:
					// 如果获得的标签为channel则开始获取
					if ("channel".equals(xmlpull.getName())) {

						// A second channel tag would discard the fields collected so far and start
						// a new object.
						newscontent = new NewsContent();

					} else if (newscontent != null) {
						if ("pubDate".equals(xmlpull.getName())) {
							newscontent.setPubDate(xmlpull.nextText());
						} else if ("description".equals(xmlpull.getName())) {
							newscontent.setDescription(xmlpull.nextText());
						} else if ("enclosure".equals(xmlpull.getName())) {

							// Reads the enclosure URL from attribute index 0 whatever its name,
							// then nextText skips the element body.
							newscontent.setUrl(xmlpull.getAttributeValue(0));

							xmlpull.nextText();
						} else if ("source".equals(xmlpull.getName())) {
							newscontent.setSource(xmlpull.nextText());
						} else if ("id".equals(xmlpull.getName())) {
							newscontent.setId(xmlpull.nextText());
						} else if ("title".equals(xmlpull.getName())) {
							newscontent.setTitle(xmlpull.nextText());
						}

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
		return newscontent;
	}
}
