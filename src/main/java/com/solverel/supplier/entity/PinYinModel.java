/*
 * Plain holder for an id, display text, its pinyin, a url and sortLetter.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;

public class PinYinModel implements Serializable {
    public String id;
    public String text;
    public String pinyin;
    public String url;
    public String sortLetter;
}
