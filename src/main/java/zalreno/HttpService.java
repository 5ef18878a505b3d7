/*
 * Declares the Retrofit contract for the app's server API, where each abstract method stands for
 * one HTTP request and Retrofit builds the implementation from the annotations at runtime. Nearly
 * every method returns an RxJava Observable of the raw ResponseBody, so callers subscribe to send
 * the request and parse the body themselves; upLoadFile and downloadFile return a Call, which runs
 * only when executed or enqueued. Arguments travel either as query parameters from a QueryMap or
 * as form fields from a FieldMap, added after any fixed query parameters already written into the
 * path. The interface keeps no state, and no method depends on another being called first.
 */
package zalreno;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Get an instance from Retrofit.create; the interface cannot be used directly. A path that starts
 * with a slash resolves from the host root of the base URL, while one without it resolves below
 * the base URL's path. So "site/bannerList" and "/api/index/home" can reach different directories
 * on the same host. Retrofit throws IllegalArgumentException for a null key or value in a QueryMap
 * or FieldMap. Several methods send identical requests and differ only in the leading slash, the
 * map's value type or the encoded flag. For example, three methods post to login_by_tel and four
 * GET controller=theapi&action=goods_list.
 */
public interface HttpService {
    //登录注册
    //注册状态
    @GET("index.php?controller=theapi&action=isuser")
    Observable<ResponseBody> isRegist(@QueryMap Map<String, Integer> paramsMap);

    //登录
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=login_by_tel")
    Observable<ResponseBody> phoneLogin(@FieldMap(encoded = false) Map<String, Object> paramsMap);

    //登录
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=login_by_tel")
    Observable<ResponseBody> user_login(@FieldMap(encoded = false) Map<String, Object> paramsMap);

    //获取用户信息
    @GET("/index.php?controller=theapi&action=get_info")
    Observable<ResponseBody> getUserInfo(@QueryMap Map<String, Object> paramsMap);
    //获取用户信息
    @GET("/index.php?controller=theapi&action=get_info")
    Observable<ResponseBody> getUserInfo_mm(@QueryMap Map<String, Object> paramsMap);


    //获取二级分类信息
    @GET("/index.php?controller=index_api&action=secondary_classify&top_classify_id=4")
    Observable<ResponseBody> cc_post_data333(@QueryMap Map<String, Object> paramsMap);


    //注册获取验证码
    @GET("index.php?controller=theapi&action=send_tel_code")
    Observable<ResponseBody> getMsg(@QueryMap Map<String, Object> paramsMap);

    //登录
    @GET("index.php?controller=theapi&action=member")
    Observable<ResponseBody> Login(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    //微信解绑手机号

    @GET("index.php?controller=theapi&action=untying_wechat")
    Observable<ResponseBody> unBindWechat(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    //微信绑定手机号
    @GET("index.php?controller=theapi&action=binding_wechat")
    Observable<ResponseBody> BindWechat(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    //修改昵称
    @GET("index.php?controller=user_api&action=info_edit_act")
    Observable<ResponseBody> EditName(@QueryMap Map<String, Object> paramsMap);

    //获取升级信息
    @GET("index.php?controller=theapi&action=upgrade")
    Observable<ResponseBody> vipUp(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    //创建订单
    @GET("index.php?controller=theapi&action=cOrder")
    Observable<ResponseBody> createOrder(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    //上传头像文件
    @Multipart
    @POST("index.php?controller=user_api&action=head_img_upload")
    Call<ResponseBody> upLoadFile(
            @PartMap Map<String, RequestBody> body

    );

    //获取活动列表数据
    @GET("index.php?controller=theapi&action=enterAct")
    Observable<ResponseBody> enterAct(@QueryMap Map<String, Integer> paramsMap);

    /**
     * 收益明细
     * getMoney
     */
    @GET("index.php?controller=theapi&action=getMoney")
    Observable<ResponseBody> IncomeDetails(@QueryMap Map<String, Integer> paramsMap);

    //搜索建议
    @GET("site/super_search_suggest")
    Observable<ResponseBody> suggest(@QueryMap Map<String, Integer> paramsMap);

    /**
     * The path has no leading slash, so it resolves relative to the base URL's path. The map is
     * typed String to Integer, so only integer values such as page numbers can be passed. A map of
     * {page=2} gives GET site/superSearch?page=2. An empty map sends the bare path with no query
     * string at all.
     */
    @GET("site/superSearch")
    Observable<ResponseBody> superSearch(@QueryMap Map<String, Integer> paramsMap);

    /**
     * Whatever the map holds is appended after the two fixed parameters in the path. A map of
     * {num=10} gives index.php?controller=theapi&action=hotKeyword&num=10. If the map also holds a
     * key named controller or action, Retrofit appends it as a second value rather than replacing
     * the fixed one. How the server treats the repeated name is not set here.
     */
    @GET("index.php?controller=theapi&action=hotKeyword")
    Observable<ResponseBody> hotKeywords(@QueryMap Map<String, Integer> paramsMap);
    //获取商品

    @GET("index.php?controller=site&action=getProduct")
    Observable<ResponseBody> getProduct(@QueryMap(encoded = true) Map<String, Integer> paramsMap);


    //首页活动数据
    @GET("index.php?controller=theapi&action=bannerlist")
    Observable<ResponseBody> getBanner2(@QueryMap Map<String, Integer> paramsMap);

    /**
     * The request is built by the same rules as getBanner2, with action=system_bulletin in place
     * of bannerlist. With an empty map, only the two fixed parameters in the path are sent.
     */
    @GET("index.php?controller=theapi&action=system_bulletin")
    Observable<ResponseBody> getNews(@QueryMap Map<String, Integer> paramsMap);

    /**
     * This calls the menu action of the theapi controller by GET. The values must be Integers, and
     * each is turned into text by Retrofit's default string conversion before it goes into the
     * query. Any other typed input must be converted to an integer before it is put in the map.
     */
    @GET("index.php?controller=theapi&action=menu")
    Observable<ResponseBody> getMenu(@QueryMap Map<String, Integer> paramsMap);

    /**
     * This calls ad_middle by GET with optional integer query parameters. The ResponseBody comes
     * back unparsed, so the caller reads the stream and closes it, and it can be read only once.
     */
    @GET("index.php?controller=theapi&action=ad_middle")
    Observable<ResponseBody> getMiddle(@QueryMap Map<String, Integer> paramsMap);

    /**
     * With encoded = true, Retrofit puts the keys and values into the URL as given and does not
     * percent-encode them. For Integer values this changes nothing, since digits need no encoding.
     * A key holding a space or an ampersand would go out raw and could split the query.
     * mm_order_list reaches the same action through a path rooted at the host.
     */
    @GET("index.php?controller=theapi&action=tbk_order")
    Observable<ResponseBody> getOrder(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    /**
     * The path has no leading slash and no fixed query, so it resolves under the base URL's path
     * like superSearch. All query parameters come from the map, so an empty map requests the bare
     * path.
     */
    @GET("site/getSuperSearchGoodsIndo")
    Observable<ResponseBody> searchGoods(@QueryMap Map<String, Integer> factory);

    /**
     * This GETs the categoryList action. Each integer entry in the map becomes one query parameter
     * appended after the fixed controller and action.
     */
    @GET("index.php?controller=theapi&action=categoryList")
    Observable<ResponseBody> getTitleList(@QueryMap Map<String, Integer> factory);

    /**
     * This GETs getTaokouling under the site controller, the same controller getProduct uses. The
     * request takes only integer-valued query entries, because the map is typed String to Integer.
     */
    @GET("index.php?controller=site&action=getTaokouling")
    Observable<ResponseBody> getTKL(@QueryMap Map<String, Integer> paramsMap);

    /**
     * This GETs area_child under the block controller, the same controller addAddress uses. A map
     * of {id=5} gives index.php?controller=block&action=area_child&id=5.
     */
    @GET("index.php?controller=block&action=area_child")
    Observable<ResponseBody> getArea(@QueryMap Map<String, Integer> paramsMap);

    /**
     * This calls the same goods_list action as cc_list_mm, get_mm_data_list and cc_list_mm222.
     * Those three use a path starting with a slash and accept Object values, whereas this one
     * resolves relative to the base path and accepts only Integers. If the base URL has no path
     * beyond the host root, all four reach the same address.
     */
    @GET("index.php?controller=theapi&action=goods_list")
    Observable<ResponseBody> getGoodsList(@QueryMap Map<String, Integer> paramsMap);

    //查询搜索同款
    @GET("index.php?controller=theapi&action=similar")
    Observable<ResponseBody> getSimilar(@QueryMap Map<String, Integer> paramsMap);

    //收益详情
    @GET("index.php?controller=theapi&action=moneyinfo_detail")
    Observable<ResponseBody> EarningsOrderAssociation(@QueryMap Map<String, Integer> paramsMap);

    //用户不同等级收益
    @GET("index.php?controller=theapi&action=moneyinfo")
    Observable<ResponseBody> UserDifferentGradeIncome(@QueryMap Map<String, Integer> paramsMap);

    //修改登录密码
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=edit_password")
    Observable<ResponseBody> editPwd(@FieldMap Map<String, Integer> paramsMap);

    //获取验证码
    @GET("index.php?controller=theapi&action=send_msg_code")
    Observable<ResponseBody> getMsgCode(@QueryMap Map<String, Object> paramsMap);

    //注册账号
    @GET("index.php?controller=theapi&action=register_by_tel")
    Observable<ResponseBody> registTel(@QueryMap Map<String, Integer> paramsMap);


    //邀请码
    @GET("index.php?controller=theapi&action=invite")
    Observable<ResponseBody> invite(@QueryMap Map<String, Integer> paramsMap);

    //邀请列表
    @GET("index.php?controller=theapi&action=inviteList")
    Observable<ResponseBody> inviteList(@QueryMap Map<String, Integer> paramsMap);

    //添加地址
    @GET("index.php?controller=block&action=address_add")
    Observable<ResponseBody> addAddress(@QueryMap Map<String, Integer> paramsMap);

    //商品详情
    @GET("index.php?controller=theapi&action=goods")
    Observable<ResponseBody> getGoodsDetail(@QueryMap Map<String, Integer> paramsMap);

    //搜索
    @GET("site/superSearch1")
    Observable<ResponseBody> getToday(@QueryMap Map<String, Integer> paramsMap);

    //轮播图列表
    @GET("site/bannerList")
    Observable<ResponseBody> getBanner(@QueryMap Map<String, Integer> paramsMap);

    /**
     * 收藏
     * favorite
     */
    @GET("index.php?controller=theapi&action=favorite")
    Observable<ResponseBody> favoriteGoods(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    /**
     * 查询
     * find
     */
    @GET("index.php?controller=theapi&action=find")
    Observable<ResponseBody> findGoods(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    /**
     * Posts to the member action as an application/x-www-form-urlencoded body instead of a query
     * string. Login sends a GET to the same action. Because encoded is left false, Retrofit
     * percent-encodes each field name and value. A map of {a=1, b=2} sends the body a=1&b=2,
     * though the order follows the map's iteration order.
     */
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=member")
    Observable<ResponseBody> UpdateUserInfo(@FieldMap Map<String, Integer> paramsMap);

    /**
     * Declares the same request as UpdateUserInfo: the same POST path, the same form encoding and
     * the same Integer-valued FieldMap. Either method produces an identical request for the same
     * map.
     */
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=member")
    Observable<ResponseBody> ccUpdateUserInfo(@FieldMap Map<String, Integer> paramsMap);
    //获取用户收益信息

    @GET("/index.php?controller=theapi&action=profit")
    Observable<ResponseBody> getUserShouyi( @QueryMap Map<String, Object> paramsMap);
    //获取商品列表信息

    @GET("/index.php?controller=theapi&action=goods_list")
    Observable<ResponseBody> cc_list_mm( @QueryMap Map<String, Object> paramsMap);



    /**
     * productsErrorReport
     * 商品纠错接口
     */
    @GET("index.php?controller=theapi&action=productsErrorReport")
    Observable<ResponseBody> errorReport(@QueryMap Map<String, Integer> factory);


    /**
     * 收藏
     * favourite_list
     */
    @GET("index.php?controller=theapi&action=favourite_list")
    Observable<ResponseBody> facouriteList(@QueryMap Map<String, Integer> paramsMap);

    /**
     * 收藏
     * favourite_add
     */
    @GET("index.php?controller=theapi&action=favourite_add")
    Observable<ResponseBody> addFacourite(@QueryMap Map<String, Integer> paramsMap);

    /**
     * 收藏_addtbk
     * favourite_addtbk
     */
    @GET("/index.php?controller=theapi&action=favourite_addtbk")
    Observable<ResponseBody> addFacourite_super(@QueryMap Map<String, Integer> paramsMap);

    /**
     * 删除收藏
     * refuse_favourite
     */
    @GET("index.php?controller=theapi&action=refuse_favourite")
    Observable<ResponseBody> delFacourite(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    /**
     * 足迹列表
     * 足迹 visits
     */
    @GET("index.php?controller=theapi&action=visits")
    Observable<ResponseBody> footPrint(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    /**
     * 用户留言
     * 意见反馈 suggestion
     */
    @GET("index.php?controller=theapi&action=suggestion")
    Observable<ResponseBody> suggestion(@QueryMap Map<String, Integer> paramsMap);

    /**
     * 找回密码
     * forget_password
     */
    @GET("index.php?controller=theapi&action=forget_password")
    Observable<ResponseBody> findPwd(@QueryMap Map<String, Integer> paramsMap);


    /**
     * 系统消息
     * systemPushList
     */
    @GET("index.php?controller=theapi&action=systemPushList")
    Observable<ResponseBody> SystemMsg(@QueryMap Map<String, Integer> paramsMap);

    /**
     * 信息
     * showMessage
     */
    @GET("index.php?controller=theapi&action=showMessage")
    Observable<ResponseBody> MessageService(@QueryMap Map<String, Integer> paramsMap);

    /**
     * 统计
     * statis
     */
    @GET("index.php?controller=theapi&action=statis")
    Observable<ResponseBody> Statistics(@QueryMap Map<String, Integer> paramsMap);

    //获取商品分类

    @GET("index.php?controller=theapi&action=secondary_classify")
    Observable<ResponseBody> getClassify(@QueryMap Map<String, Integer> paramsMap);

    //获取收货地址

    @GET("index.php?controller=theapi&action=address")
    Observable<ResponseBody> SeeAddress(@QueryMap Map<String, Integer> paramsMap);

    //添加收货地址

    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=address")
    Observable<ResponseBody> updateAddress(@FieldMap Map<String, Object> paramsMap);

    //修改收货地址
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=address")
    Observable<ResponseBody> mm_updateAddress(@FieldMap Map<String, Object> paramsMap);

    //删除收货地址

    @GET("index.php?controller=theapi&action=address")
    Observable<ResponseBody> delAddress(@QueryMap Map<String, Integer> paramsMap);

    //获取常见问题

    @GET("index.php?controller=theapi&action=common_problem")
    Observable<ResponseBody> getProblem(@QueryMap(encoded = true) Map<String, Integer> paramsMap);

    //版本更新

    @GET("androidAPK/update.php")
    Observable<ResponseBody> updateApp(@QueryMap Map<String, Integer> paramsMap);

    //下载文件的方法
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("/index.php?controller=theapi&action=login_by_tel")
    Observable<ResponseBody> miyu_login(@FieldMap Map<String, Object> paramsMap);


    /**
     * 获取订单
     */
    @GET("/index.php?controller=theapi&action=tbk_order")
    Observable<ResponseBody> mm_order_list(@QueryMap Map<String, Object> paramsMap);
    /**
     * 用户提现记录
     * tixian_list
     */
    @GET("/index.php?controller=theapi&action=withdraw&type=list")
    Observable<ResponseBody> tixian_list(@QueryMap Map<String, Object> paramsMap);

    /**
     * 用户提现
     */
    @GET("index.php?controller=theapi&action=withdraw&type=add")
    Observable<ResponseBody> shenqing_tixian(@QueryMap Map<String, Object> paramsMap);

    /**
     * 用户提现
     */
    @GET("index.php?controller=theapi&action=withdraw&type=add")
    Observable<ResponseBody> shenqing_tixian_mm(@QueryMap Map<String, Object> paramsMap);

    /**
     * 提现
     * withdraw
     */
    @GET("index.php?controller=theapi&action=withdraw")
    Observable<ResponseBody> withdraw(@QueryMap Map<String, Integer> paramsMap);

    //用户提现
    @FormUrlEncoded
    @POST("/api/User/user_tixian")
    Observable<ResponseBody> tixian_c(@FieldMap Map<String, Object> paramMap);


    /**
     * 收益消息
     */
    @GET("/index.php?controller=theapi&action=shouyi_message")
    Observable<ResponseBody> shouyi_list(@QueryMap Map<String, Object> paramsMap);


    /**
     * 获取粉丝信息
     */
    @GET("/index.php?controller=theapi")
    Observable<ResponseBody> fensi_list(@QueryMap Map<String, Object> paramsMap);

    /**
     * 检查更新的
     */
    @GET("/apk/android_code.php")
    Observable<ResponseBody> get_app_version(@QueryMap Map<String, Object> paramsMap);


    //获取商品列表
    @GET("/index.php?controller=theapi&action=goods_list")
    Observable<ResponseBody> get_mm_data_list(@QueryMap Map<String, Object> paramMap);

    //手机获取验证码
    @GET("/api/common/sendSms")
    Observable<ResponseBody> send_tel_message(@QueryMap Map<String, Object> paramMap);

    //手机验证码 登录
    @FormUrlEncoded
    @POST("/api/login/login")
    Observable<ResponseBody> mmcc_user_login(@FieldMap Map<String, Object> paramMap);


    //手机验证码 注册
    @FormUrlEncoded
    @POST("/api/login/reg")
    Observable<ResponseBody> mm_reg_user(@FieldMap Map<String, Object> paramMap);

    //找回密码
    @FormUrlEncoded
    @POST("/api/User/reset_password")
    Observable<ResponseBody> find_passwrd(@FieldMap Map<String, Object> paramMap);

    //首页数据
    @GET("/api/index/home")
    Observable<ResponseBody> get_index_home_data(@QueryMap Map<String, Object> paramMap);

    //获取新闻列表
    @GET("/api/Article/article_list")
    Observable<ResponseBody> get_news_list(@QueryMap Map<String, Object> paramMap);


    //获取个人信息页数据
    @GET("/api/User/user_home")
    Observable<ResponseBody> get_ucenter(@QueryMap Map<String, Object> paramMap);


    //获取团队列表
    @GET("/api/User/user_team")
    Observable<ResponseBody> get_tuandui_list(@QueryMap Map<String, Object> paramMap);


    //邀请函
    @GET("/api/User/extension")
    Observable<ResponseBody> get_haibaoaoo(@QueryMap Map<String, Object> paramMap);

    //获取财务明细
    @GET("/api/User/money_list")
    Observable<ResponseBody> get_money_list(@QueryMap Map<String, Object> paramMap);

    //获取用户信息
    @GET("/api/User/getUserInfo")
    Observable<ResponseBody> get_user_info(@QueryMap Map<String, Object> paramMap);

    //获取福利数据
    @GET("/api/Ai/ai_home")
    Observable<ResponseBody> get_ai_fuli(@QueryMap Map<String, Object> paramMap);

    //获取开启详情
    @GET("/api/Ai/ai_detail")
    Observable<ResponseBody> aidetails(@QueryMap Map<String, Object> paramMap);
    //领取福利
    @FormUrlEncoded
    @POST("/api/Ai/ai_instegral_receive")
    Observable<ResponseBody> lingqujifen(@FieldMap Map<String, Object> paramMap);

    //获取收益列表
    @GET("/api/Ai/user_ai_instegral")
    Observable<ResponseBody> get_shouyi_list(@QueryMap Map<String, Object> paramMap);


    //修改用户名或者头像
    @FormUrlEncoded
    @POST("/api/User/edit_user")
    Observable<ResponseBody> update_info(@FieldMap Map<String, Object> paramMap);

    //修改登录密码
    @FormUrlEncoded
    @POST("/api/User/edit_password")
    Observable<ResponseBody> update_passwrd(@FieldMap Map<String, Object> paramMap);

    //提交数据
    @FormUrlEncoded
    @POST("/zzz_android_app_update/zz_mm_test.php?type=105")
    Observable<ResponseBody> cc_post_data(@FieldMap Map<String, Object> paramMap);
    //提交数据
    @GET("/zzz_android_app_update/zz_mm_test.php?type=105")
    Observable<ResponseBody> cc_post_data222(@QueryMap Map<String, Object> paramMap);



    //获取推荐人昵称
    @GET("/index.php?controller=theapi&action=recommender")
    Observable<ResponseBody> get_tuijian_ren(@QueryMap Map<String, Object> paramMap);

    //获取广告收益流水 列表
    @GET("/api/Ai/ad_click_num")
    Observable<ResponseBody> gg_liushui(@QueryMap Map<String, Object> paramMap);

    //开启广告收益
    @FormUrlEncoded
    @POST("/api/Ai/ad_open")
    Observable<ResponseBody> update_ccstate(@FieldMap Map<String, Object> paramMap);

    //获取升级信息
    @GET("/api/Ai/ai_upgrade")
    Observable<ResponseBody> get_ai_shengji(@QueryMap Map<String, Object> paramMap);

    //用户立即开启花费购物券
    @FormUrlEncoded
    @POST("/api/Ai/ai_start")
    Observable<ResponseBody> start_ai(@FieldMap Map<String, Object> paramMap);

    //获取下一条扫荡广告(点一次接口)
    @GET("/api/Ai/ai_doing")
    Observable<ResponseBody> save_get_next_ad(@QueryMap Map<String, Object> paramMap);

    //购物券自动化用户升级
    @FormUrlEncoded
    @POST("/api/Ai/ai_upgrade_do")
    Observable<ResponseBody> aiaiai_shengji(@FieldMap Map<String, Object> paramMap);

    //用户购物券开通营销后续费
    @FormUrlEncoded
    @POST("/api/Ai/renew")
    Observable<ResponseBody> xufei_ai(@FieldMap Map<String, Object> paramMap);

    //购物券出售
    @FormUrlEncoded
    @POST("/api/Ai/bussiness_sale")
    Observable<ResponseBody> cc_jifen_sale(@FieldMap Map<String, Object> paramMap);

    //购物券购买
    @FormUrlEncoded
    @POST("/api/Ai/business_buy")
    Observable<ResponseBody> cc_jifen_buy(@FieldMap Map<String, Object> paramMap);
    //用户获取名下的购物券 明细
    @GET("/api/Ai/user_instegral_list")
    Observable<ResponseBody> get_jifen_mingi_list(@QueryMap Map<String, Object> paramMap);

    //获取委托列表
    @GET("/api/Ai/business_list")
    Observable<ResponseBody> get_jifen_weituo_list(@QueryMap Map<String, Object> paramMap);

    //获取交换记录列表
    @GET("/api/Ai/business_user_list")
    Observable<ResponseBody> get_jiaohuan_jilu_list(@QueryMap Map<String, Object> paramMap);

    //获取交易首页数据
    @GET("/api/Ai/business_home")
    Observable<ResponseBody> get_maimai_123(@QueryMap Map<String, Object> paramMap);

    //获取植入广告金额
    @GET("/api/Ai/ad_add")
    Observable<ResponseBody> get_ad_jifen(@QueryMap Map<String, Object> paramMap);

    //发布广告
    @FormUrlEncoded
    @POST("/api/Ai/ad_add_do")
    Observable<ResponseBody> ad_fabu(@FieldMap Map<String, Object> paramMap);
    //获取广告主名下的广告列表
    @GET("/api/Ai/user_ad_list")
    Observable<ResponseBody> get_guanggao_list(@QueryMap Map<String, Object> paramMap);

    //判断是否是广告主
    @GET("/api/User/user_vip")
    Observable<ResponseBody> is_guanggaoshang(@QueryMap Map<String, Object> paramMap);

    //成为广告主
    @GET("/api/User/user_vip_doing")
    Observable<ResponseBody> user_vip_doing(@QueryMap Map<String, Object> paramMap);
    //领取购物券
    @GET("/api/Ai/ai_add_do")
    Observable<ResponseBody> lingqu_ai(@QueryMap Map<String, Object> paramMap);

    //购物券撤销
    @FormUrlEncoded
    @POST("/api/Ai/business_delete")
    Observable<ResponseBody> chexiao_caozuo(@FieldMap Map<String, Object> paramsMap);

    //提现说明
    @GET("/api/User/user_tixian_des")
    Observable<ResponseBody> get_desc(@QueryMap Map<String, Object> paramsMap);

    //获取导航栏列表
    @GET("/index.php?controller=zz_mm_pj&action=category")
    Observable<ResponseBody> get_nav_list(@QueryMap Map<String, Object> paramMap);

    //获取商品列表
    @GET("/index.php?controller=zz_mm_pj&action=goods_list")
    Observable<ResponseBody> get_pinju_data_list(@QueryMap Map<String, Object> paramMap);

    //传入粉丝数获取粉丝等级
    @GET("/index.php?controller=theapi&action=upgrade")
    Observable<ResponseBody> get_fensi_num(@QueryMap Map<String, Object> paramMap);

    //提交留言
    @FormUrlEncoded
    @POST("/api/System/message")
    Observable<ResponseBody> addmessage(@FieldMap Map<String, Object> paramMap);

    //删除
    @FormUrlEncoded
    @POST("/api/Ai/ai_delete_do")
    Observable<ResponseBody> del_ai(@FieldMap Map<String, Object> paramMap);

    /**
     * Builds the same request as cc_list_mm: a host-rooted GET to goods_list with Object-valued
     * query entries, each turned into text by Retrofit's default string conversion. A map of
     * {page=1, cat=shoes} gives /index.php?controller=theapi&action=goods_list&page=1&cat=shoes.
     */
    @GET("/index.php?controller=theapi&action=goods_list")
    Observable<ResponseBody> cc_list_mm222( @QueryMap Map<String, Object> paramsMap);


}
