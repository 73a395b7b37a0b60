package com.solverel.supplier.utils;

/**
 * 商品详情: turns the description fragment from the server into a whole page for the WebView,
 * sized to the phone, with pictures no wider than the screen.
 */
public class ProductDetailTranslate2 {

    private static final String HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
            + "<style>body{margin:0;padding:0;word-wrap:break-word;}"
            + "img{max-width:100%;height:auto;display:block;margin:0 auto;}</style>"
            + "</head><body>";
    private static final String TAIL = "</body></html>";

    /**
     * The fragment inside the page; null gives an empty page.
     */
    public String wrapperHtml(String content) {
        return HEAD + (content == null ? "" : content) + TAIL;
    }
}
