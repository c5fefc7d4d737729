/*
 * Parses a phone directory stream into TelphoneMessgae objects: each item becomes one entry, its
 * title becoming the department name and its telphone tag the number. Entries are appended when
 * the item closes, the list comes from START_DOCUMENT, and the stream is closed in finally.
 */
package com.talvolix.app.xmlpullservice;

import android.util.Xml;

import com.talvolix.app.model.TelphoneMessgae;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ReadTelphoneXMLByPullService {
	// 读取电话列表的xml
	public static  List<TelphoneMessgae> getTelphoneListReadXmlByPull(InputStream inputStream)
			throws Exception {
		TelphoneMessgae telphoneMessgae = null;
		List<TelphoneMessgae> telphoneMessgaes = null;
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
				case XmlPullParser.START_DOCUMENT:
					// 文档开始时初始化List对象
					telphoneMessgaes = new ArrayList<TelphoneMessgae>();
					break;
				case XmlPullParser.START_TAG:
					// 如果获得的标签为item则开始获取
					if ("item".equals(xmlpull.getName())) {
						telphoneMessgae = new TelphoneMessgae();

					} else if (telphoneMessgae != null) {
						if ("title".equals(xmlpull.getName())) {
							telphoneMessgae.setDepartmentName(xmlpull.nextText());
						} else if ("telphone".equals(xmlpull.getName())) {
							telphoneMessgae.setTelphone(xmlpull.nextText());
						}
					

					}
					break;
				case XmlPullParser.END_TAG:
					// Other tags inside an item leave its fields unset, so a stored entry may have
					// a null department name or number.
					if ("item".equals(xmlpull.getName()) && telphoneMessgae != null) {
						telphoneMessgaes.add(telphoneMessgae);
						telphoneMessgae = null;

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
		return telphoneMessgaes;

	}
}
