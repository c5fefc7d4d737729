/*
 * Checks two parts that the XML list screens use: the pull parser that turns a feed into News
 * objects, and NewsDao, which stores them under a parent id. parse hands a string to the parser as
 * UTF-8 bytes. feed fetches a real body through AppClient. tableKeepsChannels parses that body
 * before writing it to the table, so the table test relies on the client and the parser as well.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.talvolix.app.database.NewsDao;
import com.talvolix.app.model.News;
import com.talvolix.app.net.AppClient;
import com.talvolix.app.xmlpullservice.ReadHomeXmlByPullService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The rules the XML list screens rest on: the feed parser and the news table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class XmlFeedTest {

    private static List<News> parse(String xml) throws Exception {
        return ReadHomeXmlByPullService.getNewsListReadXmlByPull(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /** The feed body the app's client gets for a channel, from an id or fresh. */
    static String feed(String channel, String fromId) throws Exception {
        Host.server();
        // A one-element array lets the anonymous handler pass the body back, because inner classes
        // can only capture effectively final locals.
        String[] body = new String[1];
        AppClient.getInstance().getNewsList(RuntimeEnvironment.getApplication(), "http://cms.news-portal.example/cms/index.php?", channel, fromId,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        body[0] = content;
                    }
                });
        // Idling the main looper lets the client's callback run; the loop ends when the body
        // arrives or after 5000 ms.
        long end = System.currentTimeMillis() + 5000;
        while (body[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return body[0];
    }

    @Test
    public void parserReadsItemsOnly() throws Exception {
        // The title and id of the channel sit outside any item and must not become a News. Item A
        // has every field; item B has only a title.
        List<News> list = parse("<rss><title>channel</title><id>0</id><item><title>A</title><description>d</description>"
                + "<enclosure url=\"http://x/a.png\" type=\"image/png\"/><id>7</id><link>http://x/7</link><comments>3</comments></item>"
                + "<item><title>B</title></item></rss>");
        assertEquals(2, list.size());
        News a = list.get(0);
        assertEquals("A", a.getNewsTitle());
        assertEquals("http://x/a.png", a.getNewsImageUrl());
        // The description d is read as the news content, and id 7 and comments 3 come through as
        // strings.
        assertEquals("7|http://x/7|3|d", a.getId() + "|" + a.getLink() + "|" + a.getComments() + "|" + a.getNewsContent());
        // A field missing from an item stays null; it does not pick up the channel's id 0.
        assertNull(list.get(1).getId());
        // A feed with no items gives an empty list, not null.
        assertTrue(parse("<rss/>").isEmpty());
        try {
            // The item is closed by the rss end tag, so the XML is malformed and the parser
            // throws; reaching the next line fails the test.
            parse("<rss><item><title>unclosed</title></rss>");
            assertTrue("a broken feed throws", false);
        } catch (org.xmlpull.v1.XmlPullParserException expected) {
        }
    }

    @Test
    public void tableKeepsChannels() throws Exception {
        List<News> first = parse(feed("10", null));
        // Items 3 and 4 go to a second channel, so the fetched feed must hold at least five items,
        // or subList throws.
        ArrayList<News> next = new ArrayList<>(first.subList(3, 5));

        NewsDao dao = NewsDao.getInstance();   // the table outlives a test: start from empty channels
        dao.deleteNewsList("newsParentId", "t10");
        // A parent id with an apostrophe is expected to be stored, queried and deleted like any
        // other id.
        dao.deleteNewsList("newsParentId", "it's");
        // One item goes in through insertNews and two through insertNewsList, giving three rows
        // under t10.
        dao.insertNews(first.get(0), "t10");
        dao.insertNewsList(new ArrayList<>(first.subList(1, 3)), "t10");
        dao.insertNewsList(next, "it's");
        List<News> back = dao.doQueryNewsList("t10");
        assertEquals(3, back.size());
        // Rows come back in insertion order: the first item is first, and item 2 is third.
        assertEquals(first.get(0).getNewsTitle(), back.get(0).getNewsTitle());
        assertEquals(first.get(2).getLink(), back.get(2).getLink());
        assertEquals(2, dao.doQueryNewsList("it's").size());
        dao.deleteNewsList("newsParentId", "t10");
        assertTrue(dao.doQueryNewsList("t10").isEmpty());
        // Deleting t10 leaves the other channel's two rows in place.
        assertEquals(2, dao.doQueryNewsList("it's").size());
    }
}
