/*
 * Parses a news feed stream into News objects. An item start tag opens a News, known child tags
 * fill its fields, and the item end tag appends it to the list. The stream is closed in finally,
 * and parser exceptions propagate to the caller.
 */
package com.talvolix.app.xmlpullservice;

import android.util.Xml;

import com.talvolix.app.model.News;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ReadHomeXmlByPullService {
	// 读取新闻首页的xml
	public static List<News> getNewsListReadXmlByPull(InputStream inputStream)
			throws Exception {

		List<News> newslist = null;
		News news = null;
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
					newslist = new ArrayList<News>();
					break;
				case XmlPullParser.START_TAG:
					// 如果获得的标签为item则开始获取
					if ("item".equals(xmlpull.getName())) {
						news = new News();

					} else if (news != null) {
						if ("title".equals(xmlpull.getName())) {
							news.setNewsTitle(xmlpull.nextText());
						} else if ("description".equals(xmlpull.getName())) {
							news.setNewsContent(xmlpull.nextText());
						} else if ("enclosure".equals(xmlpull.getName())) {

							// The URL is taken from the first attribute whatever its name.
							// nextText then moves the parser to the enclosure's end tag.
							news.setNewsImageUrl(xmlpull.getAttributeValue(0));

							xmlpull.nextText();
						} else if ("id".equals(xmlpull.getName())) {
							news.setId(xmlpull.nextText());
						} else if ("link".equals(xmlpull.getName())) {
							news.setLink(xmlpull.nextText());
						} else if ("comments".equals(xmlpull.getName())) {
							news.setComments(xmlpull.nextText());
						}

					}
					break;
				case XmlPullParser.END_TAG:
					if ("item".equals(xmlpull.getName()) && news != null) {
						newslist.add(news);
						news = null;

					}
					break;
				default:
					break;
				}
				// After nextText the parser sits on the child's end tag, so next() moves past it;
				// only the item end tag needs to be seen.
				eventtype = xmlpull.next();

			}
		} finally {
			inputStream.close();
		}
		return newslist;

	}
}
