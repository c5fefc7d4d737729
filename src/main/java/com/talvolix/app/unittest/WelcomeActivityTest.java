/*
 * Unit tests for choosing a splash picture by screen size. setUp builds six PicsBean objects of
 * known width, height and url. The choosePic test then loads them into picsList in a fixed order
 * and checks which url the choosePic(width, height) method returns for five screen sizes. That
 * method reads the picsList field, so the list has to be filled before it is called.
 */
package com.talvolix.app.unittest;

import com.talvolix.app.entity.SplashList;

import java.util.ArrayList;
import java.util.List;

import org.hamcrest.MatcherAssert;
import org.hamcrest.core.StringContains;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WelcomeActivityTest {

    private List<SplashList.SplashListBean.PicsBean> picsList;
    private SplashList.SplashListBean.PicsBean pic;
    private SplashList.SplashListBean.PicsBean pic750_1344;
    private SplashList.SplashListBean.PicsBean pic640_1136;
    private SplashList.SplashListBean.PicsBean pic1242_2208;
    private SplashList.SplashListBean.PicsBean pic720_960;
    private SplashList.SplashListBean.PicsBean pic1080_1440;
    private SplashList.SplashListBean.PicsBean pic1080_1136;

    @Before
    public void setUp() throws Exception {
        pic = new SplashList.SplashListBean.PicsBean();
        pic750_1344 = initPicsBean(0, 750, 1344, "www.baidu.com750_1344");
        pic640_1136 = initPicsBean(1, 640, 1136, "www.baidu.com640_1136" );
        // The bean named 1242_2208 is given height 2280, and its url also says 2280.
        pic1242_2208 = initPicsBean(2, 1242, 2280, "www.baidu.com1242_2280");
        pic720_960 = initPicsBean(3, 720, 960, "www.baidu.com720_960");
        pic1080_1440 = initPicsBean(4, 1080, 1440, "www.baidu.com1080_1440");
        pic1080_1136 = initPicsBean(5, 1080, 1136, "www.baidu.com1080_1136");


    }


    @After
    public void tearDown() throws Exception {

    }

    @Test
    public void getSplashList() throws Exception {

    }

    @Test
    public void choosePic() throws Exception {
        // choosePic returns null while picsList is unset, so the list is built first.
        picsList = initPicsList();


        // (500,750): starting from 750 with a width gap of 250, 640 gives 140, the smallest.
        // (700,2200): 720 gives 20 and beats 750's 50; height plays no part because the width gaps
        // differ.
        MatcherAssert.assertThat(choosePic(500, 750), StringContains.containsString("640"));
        MatcherAssert.assertThat(choosePic(700, 2200), StringContains.containsString("720"));
        // (1080,750): both 1080 pictures tie on a width gap of 0, so height decides. 1136 is 386
        // away against 690 for 1440. (1080,1439): 1440 is 1 away and is kept.
        MatcherAssert.assertThat(choosePic(1080, 750), StringContains.containsString("1080_1136"));
        MatcherAssert.assertThat(choosePic(1080, 1439), StringContains.containsString("1080_1440"));
        // (2200,1439): no picture is that wide; 1242 has the smallest width gap, 958.
        MatcherAssert.assertThat(choosePic(2200, 1439), StringContains.containsString("1242"));


    }


    /**
     * Order matters, because when both the width and the height gaps tie exactly, the earlier
     * picture wins.
     */
    private List<SplashList.SplashListBean.PicsBean> initPicsList() {

        List<SplashList.SplashListBean.PicsBean> picsList = new ArrayList<SplashList.SplashListBean.PicsBean>();
        picsList.add(pic750_1344);
        picsList.add(pic640_1136);
        picsList.add(pic1242_2208);
        picsList.add(pic720_960);
        picsList.add(pic1080_1440);
        picsList.add(pic1080_1136);

        return picsList;
    }

    private SplashList.SplashListBean.PicsBean initPicsBean(int id, int width, int height, String url) {
        SplashList.SplashListBean.PicsBean currentBean = new SplashList.SplashListBean.PicsBean();

        currentBean.setId(id);
        currentBean.setWidth(width);
        currentBean.setHeight(height);
        currentBean.setUrl(url);

        return currentBean;
    }

    /**
     * Returns the url of the picture whose width is closest to the screen width,
     * using the height to decide between equally close widths.
     */
    public String choosePic(int screenWidth, int screenHeight) {
        if (picsList != null) {
            int firstWidthSubtractValueAbs;
            int firstHeightSubtractValueAbs;
            int secondPicWidth;
            int secondWidthSubtractValueAbs;
            int secondHeightSubtractValueAbs;

            int chooseIndex = 0;//选择的数组下表

            // Each picture from index 1 on is compared with the current best. A smaller width gap
            // wins, and an equal width gap wins only with a strictly smaller height gap, so full
            // ties keep the earlier index. With an empty list the loop does not run and get(0)
            // throws.
            for (int index = 1; index < picsList.size(); index++) {

                firstWidthSubtractValueAbs = Math.abs(picsList.get(chooseIndex).getWidth() - screenWidth);//绝对值
                firstHeightSubtractValueAbs = Math.abs(picsList.get(chooseIndex).getHeight() - screenHeight);

                secondPicWidth = picsList.get(index).getWidth();
                secondWidthSubtractValueAbs = Math.abs(secondPicWidth - screenWidth);
                if (secondWidthSubtractValueAbs == firstWidthSubtractValueAbs) {
                    int secondPicHeight = picsList.get(index).getHeight();
                    secondHeightSubtractValueAbs = Math.abs(secondPicHeight - screenHeight);
                    if (secondHeightSubtractValueAbs < firstHeightSubtractValueAbs) {
                        chooseIndex = index;
                    }
                } else if (secondWidthSubtractValueAbs < firstWidthSubtractValueAbs) {
                    chooseIndex = index;
                }
            }

            return picsList.get(chooseIndex).getUrl();
        }
        return null;
    }
}
