/*
 * Gathers fixed settings for the backend: a debug flag, base server addresses and the full address
 * of each service endpoint. Each APP_ constant is URL followed by a path, so pointing all of them
 * at another server takes one change to URL. Every value is a constant expression of literals and
 * concatenation, so a class that reads one takes in its value when that class is built, and
 * editing a value here means rebuilding its users.
 */
package com.example.jingw.jingweirecyle.data.constants;

/**
 * 一些不变的量写在这里
 */
public class BaseInfo {
    /**
     * Fixed false with no way to change it while the app runs; enabling debug behaviour means
     * editing this value and rebuilding.
     */
    public static final boolean isDebug=false;
    public static final String   PREFIX_URL = "http://203.0.113.10:5558"; // 固定的前缀网址
    /**
     * Equal to PREFIX_URL; TEST_URL is a separate value that no endpoint is built from, so
     * targeting the test server means changing this initializer.
     */
    public static final String   URL = PREFIX_URL ;  // 服务器地址
    public static final String   TEST_URL ="http://203.0.113.20:9003";  // 测试地址
    /**
     * An absolute address on an outside public service rather than a path on URL, so it stays the
     * same when URL changes.
     */
    public static final String PUBLIC_NETWORK_IP= "http://pv.sohu.com/cityjson/";//公共网址，获取IP
    /**
     * Each path begins with a slash and URL ends without one, so the join has exactly one
     * separator: the base address, then /Public/ManageLogin. A path added without its leading
     * slash would run straight into the base address.
     */
    public static final String APP_LOGIN_URL = URL + "/Public/ManageLogin"; // 手机端登录接口
    public static final String APP_LOCATION_URL = URL + "/App/GetHouseSelect"; // 根据位置信息获取商家接口
    public static final String APP_USER_INFO_URL = URL + "/App/GetAppInfo"; // 进入页面获取用户信息
    public static final String APP_USER_INFO = URL + "/Manage/GetUserInfo"; // 登录后获取用户信息
    public static final String APP_WET_DRY_USE_INFO_URL = URL + "/App/GetUserInfoByBagQrcode"; // 干湿垃圾扫描二维码获取用户信息
    public static final String APP_WET_DRY_RUBBISH_POINT = URL + "/App/GetQrcodePoint"; // 干湿垃圾获取积分
    public static final String APP_WET_DRY_RUBBISH_TYPE = URL + "/App/GetGarbageTypeByQrcode"; // 干湿垃圾获取类型和重量接口
    /**
     * From here paths alternate between the /Manage and /App areas of the same server; both are
     * joined to URL the same way, so only the path text tells them apart.
     */
    public static final String APP_SEARCH_RECOVRRY_LIST_URL = URL + "/Manage/GetUserInfoListByKey"; // 人工回收搜索提供的用户信息
    public static final String APP_SEARCH_RECOVRRY_URL = URL + "/Manage/GetUserInfoById"; // 人工回收搜索，搜索到用户信息
    public static final String APP_SEARCH_RECOVER_BY_ENTINO = URL + "/Manage/GetUserInfoByEntityNo"; // 人工回收搜索，通过代码获取信息
    //----------------------------------------人工回收----------------------------------------
    public static final String APP_ARTIFICAL_RECOVRRY_URL = URL + "/Manage/GetArtificialRecovery"; // 人工回收根据手机号或者IC卡获取到的用户信息
    public static final String APP_CALCULATE_POINT_URL = URL + "/Manage/GetArtificialRecoveryRuleResult"; // 获取操作方式计算的积分
    public static final String APP_SUBMIT_URL = URL + "/Manage/SaveArtificialRecovery"; // 人工回收点击提交按钮
    public static final String APP_RECOVER_LIST_URL = URL + "/Manage/ArtificialRecoveryList"; // 人工回收操作记录
    public static final String APP_RECOVRRY_FIRST_TYPE_URL = URL + "/Manage/GetArtificialRecoveryRuleFirstSelect"; // 获取人工回收类型
    public static final String APP_RECOVRRY_SECOND_TYPE_URL = URL + "/Manage/GetArtificialRecoveryRuleSecondSelect"; // 获取人工回收操作方式
    //----------------------------------------以旧换新---------------------------------------
    public static final String APP_SELECT_GOOD_URL = URL + "/App/GetEquipmentProductSelect"; // 备案时选择商品
    public static final String APP_DEVICE_DETAILS_INFO_URL = URL + "/App/GetExchangeEquipmentInfo"; // 设备详细信息
    public static final String APP_DEVICE_MODEL_URL = URL + "/App/GetExchangeEquipmentModel"; //以旧换新设备型号select
    public static final String APP_DEVICE_TYPE_URL = URL + "/App/GetExchangeEquipmentType"; //以旧换新设备类型select
    public static final String APP_SEARCH_DEVICE_ENABLE = URL + "/App/GetExchangeEquipmentInfoByEquipmentNo"; //判断输入的设备是不是能使用
    public static final String APP_DEVICE_SAVE_URL = URL + "/App/SaveExchangeEquipment";//以旧换新保存备案信息
    public static final String APP_GOODS_DETAILS_URL = URL + "/App/GetEquipmentWay";//确定扫描设备所在层

    /**
     * This batch check submission and APP_SUBMIT_WET_DRY_CHECK_RESULT further down differ only in
     * the last word of their paths, Batch against Qrcode.
     */
    public static final String APP_SUBMIT_CHECK_RESULT_URL = URL + "/App/BucketLaunchCheckBatch"; //投放后批量提交
    public static final String APP_BUCKET_TYPE_URL= URL + "/App/GetBucketEquipmentType";//获取垃圾桶类型
    public static final String APP_SEARCH_BUCKET_ENABLE = URL + "/App/GetBucketEquipmentInfoByEquipmentNo";
    public static final String APP_UPLOAD_CHECK_IMAGE = URL + "/App/UploadCheckImg";
    public static final String APP_SAVE_BUCKET_URL = URL + "/App/SaveClassificationBucket"; //保存备案信息
    public static final String APP_SAVE_HOUSE_DOOR_URL = URL + "/App/SaveHouseDoorUser"; //添加门卡
    public static final String APP_GET_HOUSE_CARD_LIST_URL = URL + "/App/GetDoorUserPageList"; //根据手机号或者EntityNo查询门卡信息
    public static final String APP_GET_HOUSE_USER_URL = URL + "/App/GetDoorUser"; //获取门卡用户
    public static final String APP_GET_USER_INFO_URL = URL + "/App/GetUserInfoListByHouseDoor"; //根据门卡获取用户列表
    public static final String APP_SAVE_HIAR_BAG_URL = URL + "/App/SaveHairBag"; //添加干湿垃圾袋
    public static final String APP_GET_WAY_LIST_URL= URL + "/App/GetEquipmentWayList"; //获取投放列表
    public static final String APP_GET_GOODS_FIRST_TYPE = URL + "/App/GetProductTypeSelect"; //获取商品删选框1
    public static final String APP_GET_GOODS_DETAIL = URL + "/App/GetProductPageList"; //获取商品详细信息
    public static final String APP_EDIT_GOODS_TYPE_URL = URL + "/App/EditWayGoods"; //获取界面显示图片
    public static final String APP_EDIT_GOODS_URL = URL + "/App/EditWayGoodsCount"; //修改信息(提交)
    public static final String APP_DELIVER_URL = URL + "/App/GetBucketLaunchPageList"; //投放地址和时间
    public static final String APP_GET_CARD_NO_URL = URL + "/App/GetCardNoByQrcode"; //扫描获取卡号
    public static final String APP_CLEAN_GOODS_URL = URL + "/App/ResetEquipmentWay"; //清楚设备 恢复初始状态
    public static final String APP_SCAN_GOODS_URL = URL + "/App/EditWayGoodsQrcode"; //扫描商品二维码判断是否正确
    public static final String APP_CARD_HOUSE_URL = URL + "/App/GetCardHouseSelect"; //背景页面显示



    public static final String APP_SUBMIT_WET_DRY_CHECK_RESULT = URL + "/App/BucketLaunchCheckQrcode"; //扫描二维码提交结果
    /**
     * Logout and login are the only two paths here under /Public.
     */
    public static final String APP_EXIT_LOGIN_URL = URL + "/Public/LoginOut";  //用户退出登录页面
    public static final String APP_HOUSE_DOOR_URL = URL + "/App/GetHouseDoorCardSelect"; //根据小区id获取门卡信息
    public static final String APP_HOUSE_BUILD_URL = URL + "/App/GetHouseSubBuildSelect"; //根据栋id获取门卡信息
    public static final String APP_HOUSE_UNIT_URL = URL + "/App/GetHouseUnitNoSelect"; //根据单元id获取门卡信息
    public static final String APP_HOUSE_FLOOR_URL = URL + "/App/GetHouseFloorSelect"; //根据楼层id获取门卡信息


    public static final String APP_RUBBISH_DROP_INFO_URL = URL + "/App/GetBucketLaunch";  //获取投放垃圾流程
    public static final String APP_BUCKET_MODEL_URL = URL + "/App/GetBucketEquipmentModel";//备注设备 设备型号select
    public static final String APP_BUCKET_INFO_URL = URL + "/App/GetBucketEquipmentInfo";//查询设备信息
    public static final String APP_BUY_GOODS_URL = URL + "/App/SaveManageOrder";//购买商品
    public static final String APP_USER_STATUS_URL = URL + "/App/GetDoorUserRecodeStateSelect";//门卡状态更改
    public static final String APP_WHOLE_DEVICE_LIST_URL = URL + "/App/GetUnionEquipmentPageList";//获全部设备列表(投放)
    public static final String APP_EXCHANGE_DEVICE_LIST_URL = URL + "/App/GetExchangeEquipmentPageList";//全部以旧换新设备列表
    public static final String APP_EXCHANGE_DETAIL_URL = URL + "/App/GetManageOrder";//交易详情
    public static final String APP_EXCHANGE_LIST_URL = URL + "/App/GetManageOrderPageList";
    /**
     * These two reach the /App area with the same path tails as the /Manage lookups by entity
     * number and by id declared above, so choosing the wrong constant calls the other area.
     */
    public static final String APP_NEW_SEARCH_RECOVER_BY_ENTINO = URL + "/App/GetUserInfoByEntityNo"; //新旧换新查找页面通过ID查找信息
    public static final String APP_NEW_SEARCH_RECOVRRY_URL = URL + "/App/GetUserInfoById"; // 新旧换新查找页面根据手机号或者IC卡获取到的用户信息
    public static final String APP_DEVICE_LIST_URL = URL + "/App/GetEquipmentPageList"; //设备列表(投放)
    /**
     * This and the next constant share one trailing note yet address different paths,
     * GetBucketEquipmentPageList and GetBagEquipmentPageList, so the note alone does not tell them
     * apart.
     */
    public static final String APP_ENVIROMENT_PROTECT_DEVICE_LIST = URL + "/App/GetBucketEquipmentPageList"; //环保
    public static final String APP_POST_DEVICE_LIST_URL = URL + "/App/GetBagEquipmentPageList"; //环保
}
