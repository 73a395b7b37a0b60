/*
 * Holds string keys shared across screens, such as names for passed values, list selectors, event
 * labels and stored settings. Only the string values matter at runtime. Two places exchanging data
 * must use the same value, so changing a value breaks that match, while renaming an identifier
 * does not.
 */
package com.solverel.supplier.base;

public class Constant {

    /**
     * 判断界面是否登录过.
     */
    public static final String ISLOGIN = "isLogin";


    /**
     *未登录
     */
    public static final String NOTLOGIN = "R00003";


    /**
     * 一级目录跳转商品第一个界面传递参数categoryID
     */
    public static final String CATEGORYID = "categoryID";

    public static final String MYLONGITUDE = "myLongitude"; // 我的坐标

    public static final String MYLATITUDE = "myLatitude";


    /**
     * Passed by ChatSearchProductActivity as the first argument of loadProductList to choose which
     * product list to load.
     */
    public static final String LOADPRODUCTUPLIST = "loadProductUpList";

    public static final String LOADPRODUCTDOWNLIST = "loadProductDownList";

    public static final String LOADSECONDPRODUCTLIST = "loadSecondProductList";

    public static final String SELECTSKUITEMLIST = "selectSkuItemList";

    public static final String SELECTSHOPSKUMODELLIST = "selectShopSkuModelList";

    public static final String SKUITEMLIST = "skuItemList";

    public static final String SELECTSTRINGLIST = "selectStringList";

    public static final String PRODUCTMAINPIC = "productMainPic";

    public static final String PRODUCTNOTMAINPIC = "productNotMainPic";

    /**
     * The value is putAwayProduct, with a y the identifier lacks; anything matching on the string
     * must use the value.
     */
    public static final String PUTAWAPRODUCT = "putAwayProduct";

    public static final String SOLDOUTPRODUCT = "soldOutProduct";

    public static final String DELETEPRODUCT = "deleteProduct";

    public static final String FINISHSECONDPRODUCTSKUACTIVITY = "finishSecondProductSkuActivity";


    /**
     * 分区名称
     */
    public static final String SENCONDCATESHOPNAME = "sencondcateshopname";

    /**
     * 分区ID
     */
    public static final  String SENCONDCATESHOPID = "sencondcateshopid";

    /**
     * The value is goodnewslist, without the s that appears in the identifier.
     */
    public static final String GOODSNEWSLIST = "goodnewslist";

    public static final String TTICARNEWSLIST = "tticarnewslist";

    public static final String ORDERNEWSLIST = "ordernewslist";

    public static final String SYSTEMNEWSLIST = "systemnewslist";

    public static final String DELIMAGELIST = "delimagelist";

    /**
     * The value is updateIn4g, which does not match the identifier's wording.
     */
    public static final String UPDATEINNETWORK = "updateIn4g";

    public static final String ORDER_STATUS = "homepagetoorderpagestatus";

    public static final String ORDER_WAITING = "getwaitingorder";

    public static final String ORDER_PAY = "getpayorder";//待付款订单

    public static final String ORDER_CHANGE = "getchangeorder";//待退款订单

    public static final String ORDER_RECEIVE = "getreceiveorder";//待收货订单

    public static final String ORDER_SEND = "getsendorder";//待发订单

    public static final String ORDER_ALL = "getallorder";//所有订单

    public static final String NEWGOODSPHOTO = "newgoodsphoto";//商品上新图片

    public static final String OLDGOODSPHOTO = "oldgoodsphoto";

    public static final String HUAWEIPUSHTOKEN = "huaweiPushToken";
}
