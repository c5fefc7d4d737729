/*
 * Picks a random number for the splash ad chance.
 */
package com.talvolix.app.util;

import java.util.Random;

public class RandomNumber {
    //广告开屏概率随机
    public static int launchAdRandom(int residue){
        /*生成随机数字*/
        return new Random().nextInt(residue);
    }
}
