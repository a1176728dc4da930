/*
 * Wraps HTTP access for the mall app. Static helpers build JSON, form or empty POST requests with
 * the Apache HttpClient, run them through execute, and return the response body as a string, or
 * null on failure. A static CookieStore carries session cookies from one request to the next and
 * copies them into the application's store. Instance methods each fill a HashMap of parameters for
 * one server endpoint and pass it to request, which hands it with an ApiCallBack to ThreadManager:
 * a GET task when the map is null, a POST task otherwise. The static context is written by the
 * constructor and read by createHttpClient, syncCookies and the pushId fallbacks, so an ApiClient
 * must be constructed before any static post helper runs.
 */
package cn.mivemex.lsmall.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CartInfo;
import cn.mivemex.lsmall.bean.GoodsInfos;
import cn.mivemex.lsmall.bean.OrderInfo;
import cn.mivemex.lsmall.util.AppLog;
import cn.mivemex.lsmall.util.AppVersionUtils;
import cn.mivemex.lsmall.util.PersistentCookieStore;
import cn.mivemex.lsmall.util.CommonUtils;
import cn.mivemex.lsmall.util.DateUtils;
import cn.mivemex.lsmall.util.DeviceInfo;
import cn.mivemex.lsmall.util.PreferenceUtil;
import cn.mivemex.lsmall.util.ThreadManager;

import com.androidquery.AQuery;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONException;
import net.sf.json.JSONObject;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * http请求封装
 */
public class ApiClient {
    /**
     * AQuery bound to the context given to the constructor; each new ApiClient gets its own.
     */
    public AQuery query;

    /**
     * Shared by every instance and by the static helpers. Each constructor call replaces it, so
     * the most recently constructed ApiClient supplies the context that createHttpClient,
     * syncCookies and the preference lookups read.
     */
    private static Context context;
    /**
     * Singleton held by getInstance. The constructor is public, so other instances can still
     * exist, and each of them overwrites the static context.
     */
    private static ApiClient instance = null;
    /**
     * Cookie store taken from the last client that finished a non-redirect request in execute.
     * createHttpClient installs it on each new client so cookies carry across requests, and
     * clearCookies resets it to null.
     */
    private static CookieStore cookieStore = null;

    public ApiClient(Context context) {
        super();
        ApiClient.context = context;
        this.query = new AQuery(context);
    }

    /**
     * Synchronized so two threads can't both see null and build two instances. Later calls ignore
     * their context argument and return the first instance, while the static context stays
     * whatever the last constructor stored.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /**
     * 执行post提交,无内容
     *
     * @param url
     * @return
     */
    public static String postEmptyJson(String url) {
        // buildJsonPost turns null content into "{}", so the server receives an empty JSON object
        // rather than no body. Returns the body string, or null when execute fails.
        return execute(createHttpClient(),
                buildJsonPost(url, null));
    }

    /**
     * 执行post提交,表单提交
     *
     * @param url
     * @param content
     * @return
     */
    public static String postForm(String url, Object content) {
        // Flattens content through buildFormPost into URL-encoded pairs. If content is null or
        // converts to an empty JSON object, the POST goes out with no entity at all.
        return execute(createHttpClient(), buildFormPost(url, content));
    }

    /**
     * 请求接口
     *
     * @param httpClient
     * @param httpRequest
     * @return
     */
    private static String execute(
            DefaultHttpClient httpClient, HttpUriRequest httpRequest) {
        // Runs the request on the given client and returns the body as text. Any exception is
        // caught and logged, which leaves result null. That includes the one raised when
        // createHttpClient returned null because no network was active.
        String result = null;
        HttpResponse response = null;
        try {
            response = httpClient.execute(httpRequest);
            //若是跳转则处理下
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {  //302跳转
                Header[] headers = response.getHeaders("Location");
                if (headers != null && headers.length > 0) {
                    String redirectUrl = headers[0].toString();
                    if (redirectUrl.startsWith("Location:")) {
                        redirectUrl = redirectUrl.replace("Location:", "").trim();
                    }
                    HttpPost httpPost = new HttpPost(redirectUrl);
                    return execute(createHttpClient(), httpPost);
                }

            }
            // Keeps this client's store as the shared one, so the next createHttpClient reuses the
            // same cookies.
            cookieStore = httpClient.getCookieStore();
            // Copies only when the store holds two or more cookies. With zero or one cookie
            // nothing reaches the application store, though the static field was still updated
            // above.
            if (cookieStore.getCookies().size() > 1) {
                syncCookies(cookieStore);
            }
            // EntityUtils decodes the body with the charset the response entity declares, falling
            // back to the library default when none is given.
            result = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 同步cookies
     *
     * @param cookieStores
     */
    private static void syncCookies(CookieStore cookieStores) {
        // Adds each cookie from the client store to the store returned by
        // AppApplication.getCookieStore. It reads the static context, so it relies on a
        // constructor having run.
        List<Cookie> cookies = cookieStores.getCookies();
        for (Cookie cookie : cookies) {
            AppApplication.getCookieStore(context).addCookie(cookie);
        }
    }

    /**
     * 执行post提交，json提交
     *
     * @param url
     * @param content
     * @return
     */
    public static String postJson(String url, Object content) {
        // Same path as postEmptyJson, but the content is serialized by buildJsonPost. Returns null
        // on any failure inside execute.
        String result = execute(createHttpClient(), buildJsonPost(url, content));
        return result;
    }

    /**
     * 判断网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A network that is still connecting also counts, so true does not promise that the link
        // is ready for traffic.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Returns null when there is no active network, which createHttpClient treats as offline.
     * Otherwise it returns the extra info string when that is non-empty, else the type name
     * reported by NetworkInfo.
     */
    public static String getNetworkType(Context context) {
        String netType = null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return netType;
        }
        String extraInfo = ni.getExtraInfo();
        if (extraInfo != null && extraInfo.length() > 0) {
            netType = extraInfo;
        } else {
            netType = ni.getTypeName();
        }

        return netType;
    }

    /**
     * Chooses the request body. Null gives "{}". A String already framed by braces or brackets
     * goes out unchanged. Anything else is serialized by Gson, so a plain string such as abc
     * becomes the quoted JSON string "abc".
     */
    private static HttpPost buildJsonPost(String url, Object contents) {
        HttpPost httpPost = new HttpPost(url);
        try {
            String entity = "{}";
            if (contents != null) {
                if (contents instanceof Gson) {
                    entity = contents.toString();
                } else if (contents instanceof String && (((String) contents).startsWith("{") && ((String) contents).endsWith("}") || ((String) contents).startsWith("[") && ((String) contents).endsWith("]"))) {
                    entity = (String) contents;
                } else {
                    Gson gson = new Gson();
                    entity = gson.toJson(contents);
                }
            }
            // Both headers are added before the entity is set, telling the server that the body is
            // JSON and that a JSON reply is expected.
            httpPost.addHeader("Content-Type", "application/json");
            httpPost.addHeader("Accept", "application/json");
            // UTF-8 keeps non-ASCII text intact in the body. The catch only covers a charset that
            // the runtime does not support.
            StringEntity stringEntity = new StringEntity(entity, "UTF-8");
            httpPost.setEntity(stringEntity);
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return httpPost;
    }

    /**
     * 创建请求
     *
     * @return
     */
    private static DefaultHttpClient createHttpClient() {
        // Builds a new client for every request. It returns null when getNetworkType reports no
        // active network, so callers then fail inside their own try blocks.
        DefaultHttpClient httpClient = null;
        String netType = getNetworkType(context);
        if (netType == null) {
            return httpClient;
        } else if (isWapProxy(context)) {
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
            HttpConnectionParams.setSoTimeout(httpParameters, 30000);
            HttpConnectionParams.setSocketBufferSize(httpParameters, 102400);
            HttpClientParams.setRedirecting(httpParameters, true);
            HttpHost proxy = new HttpHost("10.0.0.172", 80);
            httpParameters.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
            httpClient = new DefaultHttpClient(httpParameters);
        } else {
            // Direct branch sets only the same 30000 ms connect and read timeouts on the client's
            // default params.
            httpClient = new DefaultHttpClient();
            HttpParams httpParameters = httpClient.getParams();
            httpParameters.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
            httpParameters.setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
        }
        // Both checks run in order. With no shared store, or an empty one, a PersistentCookieStore
        // is installed first. Any non-null shared store then replaces it. So only a null shared
        // store leaves the persistent one in place, while an empty non-null store ends up
        // installed as it is.
        if (cookieStore == null || cookieStore.getCookies().size() < 1) {
            httpClient.setCookieStore(new PersistentCookieStore(context));
        }
        if (cookieStore != null) {
            httpClient.setCookieStore(cookieStore);
        }
        return httpClient;
    }

    /**
     * 构建Post对象
     *
     * @param url
     * @param param
     * @return
     */
    private static HttpPost buildFormPost(String url, Object param) {
        // Returns a POST with no entity in three cases: param is null, it converts to an empty
        // object, or the conversion throws. In the last case the exception is logged and the bare
        // POST is still returned.
        HttpPost httpPost = new HttpPost(url);
        JSONObject json = null;
        try {
            if (param != null) {
                // fromObject accepts a Map or a bean and turns its entries or properties into JSON
                // keys. That lets the same HashMap-style parameters used elsewhere become form
                // pairs here.
                json = JSONObject.fromObject(param);
            }
            if (json != null && !json.isEmpty()) {
                List<NameValuePair> list = new ArrayList<NameValuePair>();
                Set<String> keys = json.keySet();
                for (String key : keys) {
                    Object val = json.get(key);
                    if (val != null) {
                        // A JSON array value becomes one pair per non-null element, all under the
                        // same key. For example {"ids":[1,2],"name":"a"} encodes as
                        // ids=1&ids=2&name=a.
                        if (val instanceof net.sf.json.JSONArray) {
                            net.sf.json.JSONArray values = (net.sf.json.JSONArray) val;
                            if (values != null && values.size() > 0) {
                                for (Object o : values) {
                                    if (o != null) {
                                        list.add(new BasicNameValuePair(key, "" + o));
                                    }
                                }
                            }
                        } else {
                            // Non-array values, nested objects included, are sent as their string
                            // form through "" + val.
                            list.add(new BasicNameValuePair(key, "" + val));
                        }
                    }
                }
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, HTTP.UTF_8);
                httpPost.setEntity(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpPost;
    }

    /**
     * True only when the active network's extra info equals one of the three listed names,
     * ignoring case; a null extra info gives false. createHttpClient calls it only after
     * getNetworkType has found an active network.
     */
    private static boolean isWapProxy(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        String proxyHost = ni.getExtraInfo();
        if (proxyHost == null) {
            return false;
        }
        return "cmwap".equalsIgnoreCase(proxyHost) || "3gwap".equalsIgnoreCase(proxyHost) || "uniwap".equalsIgnoreCase(proxyHost);
    }

    /**
     * 上传头像
     */
    public String uploadUserIcon(File file) {
        // Posts the file as a multipart form with three parts: name, type and icon. It runs
        // synchronously on the caller's thread. Returns the body on status 200, a fixed marker
        // string on any other status, and null when an exception occurs, such as an unreadable
        // file or no network.
        HttpClient client = createHttpClient();
        HttpPost httpPost = new HttpPost("http://api.mall.example:8080/mobile_server_api/upload/modifyUserIcon.do");
        // These go out as plain request headers. The real multipart content type and boundary come
        // from MultipartEntity when it is set as the entity.
        httpPost.addHeader("charset", HTTP.UTF_8);
        httpPost.addHeader("enctype", "multipart/form-data");
        MultipartEntity mpEntity = new MultipartEntity(); //文件传输
        String result = null;
        try {
            // The image part is labeled image/pjpeg and uses the file's own name, whatever the
            // file actually contains.
            ContentBody cbFile = new InputStreamBody(new FileInputStream(file.getAbsolutePath()), "image/pjpeg", file.getName());
            mpEntity.addPart("name", new StringBody("icon"));
            mpEntity.addPart("type", new StringBody("file"));
            mpEntity.addPart("icon", cbFile);
            httpPost.setEntity(mpEntity);
            HttpResponse response = client.execute(httpPost);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                result = EntityUtils.toString(response.getEntity());
            } else {
                result = "falie";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 添加评论信息
     *
     * @param goodsContent
     * @param goodsSpecId
     *         规格id
     * @param orderId
     */
    public String addGoodsComment(String goodsContent, String goodsSpecId,
                                  String orderId) {
        // Fills a net.sf.json object and posts it synchronously through postJson. Because the
        // object is not a String, buildJsonPost hands it to Gson for serialization.
        JSONObject params = new JSONObject();
        params.put("content", goodsContent);
        params.put("goodsSpecId", goodsSpecId);
        params.put("orderId", orderId);
        return postJson("http://api.mall.example:8080/mobile_server_api/goodsComment/add.do", params);
    }

    /**
     * 批量添加商品到购物车
     */
    public String addCarts(List list) {
        // Every element must be a CartInfo, or the cast throws ClassCastException, which nothing
        // here catches. An empty list still posts, with an empty carts array.
        JSONObject params = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject carInfo = new JSONObject();
            carInfo.put("goodsSpecId", ((CartInfo) list.get(i)).goodsSpecId);
            carInfo.put("qty", ((CartInfo) list.get(i)).qty);
            jsonArray.add(carInfo);
        }
        // The carts array holds one goodsSpecId/qty object per list entry, in list order.
        params.put("carts", jsonArray);
        return postJson("http://api.mall.example:8080/mobile_server_api/cart/addCarts.do", params);
    }

    protected void release() {
    }

    /**
     * 清除Cookies值
     */
    public void clearCookies() {
        // Only the static store is reset. The next createHttpClient then installs a fresh
        // PersistentCookieStore, and cookies already copied into the application store by
        // syncCookies are left as they are.
        cookieStore = null;
    }

    /**
     * 获取我的消息列表
     */
    public void getUserMessageList(int start, ApiCallBack back) {
        // Fixed page size of 10. start is passed through unchanged as the offset the server
        // receives.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("limit", 10);
        params.put("start", start);
        this.request("http://api.mall.example:8080/mobile_server_api/message/userMessageList.do", params,
                back);
    }

    /**
     * 删除我的消息
     *
     * @param messageId
     *         消息iD
     * @param back
     */
    public void deleteUserMessage(String messageId, ApiCallBack back) {
        // Posted as a form, because any non-null map makes request choose the POST task.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("messageId", messageId);
        this.request("http://api.mall.example:8080/mobile_server_api/message/userDeleteMessage.do",
                params, back);
    }

    /**
     * 添加运动数据

     * @param distance
     *         运动距离
     * @param kcal
     *         卡路里
     * @param startTime
     *         开始时间戳
     * @param steps
     *         步数
     * @param type
     *         类型
     * @param velocity
     *         速度
     */
    public void addSport(ApiCallBack callBack, double distance, int kcal, long startTime, int steps, int type, Double velocity) {
        // distance is divided by 1000 before formatting, e.g. 2500.0 becomes 2.5 ahead of
        // CommonUtils.formatDouble.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("distance", CommonUtils.formatDouble(distance / 1000.0));
        params.put("kcal", kcal);
        DateUtils.format("yyyy年MM月dd日 HH:mm", new Date(startTime));
        // Converts milliseconds to whole seconds by integer division, e.g. 1500000000999 becomes
        // 1500000000. The fraction is dropped, not rounded.
        params.put("startTime", startTime / 1000L);
        params.put("steps", steps);
        params.put("type", type);
        params.put("velocity", CommonUtils.formatDouble(velocity));
        this.request("http://api.mall.example:8080/mobile_server_api/sport/addSport.do", params, callBack);
    }

    /**
     * 添加运动选项
     *
     * @param callBack
     *         http请求回调
     * @param type
     *         类型
     * @param startTime
     *         运动时间
     * @param kcal
     *         运动消耗的卡路里
     * @param desc
     *         描述说明
     * @param kept
     *         持续了多少分钟
     */
    public void addSportTarget(ApiCallBack callBack, int type, int kcal, int startTime, String desc, int kept) {
        // startTime is sent exactly as given, unlike addSport, which converts milliseconds to
        // seconds. The arguments map to the server keys targetKcal, startTime, description,
        // targetKeepMinutes and type.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("targetKcal", kcal);
        //消耗的卡路里
        params.put("startTime", startTime);//运动开始时间

        params.put("description", desc);
        //目标描述
        params.put("targetKeepMinutes", kept);
        //已持续的时间，单位为分钟
        params.put("type", type);
        //类别
        this.request("http://api.mall.example:8080/mobile_server_api/sport/addSportTarget.do", params,
                callBack);
    }

    /**
     * 删除记录
     *
     * @param callBack
     *         http请求回调
     * @param weightId
     *         记录的ID
     */
    public void deleteWeight(ApiCallBack callBack, long weightId) {
        // The long id is boxed into the map and posted, since params is non-null.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("weightId", weightId);
        this.request("http://api.mall.example:8080/mobile_server_api/sport/deleteWeight.do", params,
                callBack);
    }

    /**
     * 删除运动记录
     *
     * @param callBack
     *         http请求回调
     * @param sportId
     *         运动ID
     */
    public void deleteSport(ApiCallBack callBack, long sportId) {
        // Same single-id pattern as deleteWeight, under the key sportId.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sportId", sportId);
        this.request("http://api.mall.example:8080/mobile_server_api/sport/deleteSport.do", params,
                callBack);
    }

    /**
     * 获取运动步数分析信息
     *
     * @param callBack
     *         http请求回调
     */
    public void getStepsAnalysis(ApiCallBack callBack) {
        // Null params makes request choose the GET task instead of a POST.
        this.request("http://api.mall.example:8080/mobile_server_api/sport/stepsAnalysis.do", null, callBack);
    }

    /**
     * 获取运动记录列表
     *
     * @param callBack
     *         http请求回调
     */
    public void getSportList(ApiCallBack callBack) {
        // Always asks for the first 10 records: start is fixed at 0 with no offset argument.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("limit", 10);
        params.put("start", 0);
        this.request("http://api.mall.example:8080/mobile_server_api/sport/sportList.do", params, callBack);
    }

    /**
     * 获取今天运动的统计数据
     *
     * @param callBack
     *         http请求回调
     */
    public void getTodaySport(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/sport/getTodaySport.do", null, callBack);
    }

    /**
     * 通过登录账号获取消息
     *
     * @param callBack
     *         http请求回调
     * @param id
     *         消息ID
     */
    public void getMessageDetail(ApiCallBack callBack, int id) {
        // Sends the id as an int. getMessageDetailById hits the same endpoint with a String id.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("messageId", id);
        this.request("http://api.mall.example:8080/mobile_server_api/message/detail.do", params, callBack);
    }

    /**
     * 获取运动目标
     *
     * @param callBack
     *         http请求回调
     */
    public void getSportTarget(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/sport/getSportTarget.do", null, callBack);
    }

    /**
     * 获取卡路里分析记录
     *
     * @param callBack
     *         http请求回调
     */
    public void getKcalsAnalysis(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/sport/kcalsAnalysis.do", null, callBack);
    }

    /**
     * 查询最新发布文章列表
     *
     * @param callBack
     *         回调
     */
    public void getLatestShares(ApiCallBack callBack) {
        // Same endpoint as getShareList, but with no classification filter and a limit of 5
        // starting at 0.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("limit", 5);
        params.put("start", 0);
        this.request("http://api.mall.example:8080/mobile_server_api/expertShare/shareList.do", params, callBack);
    }

    /**
     * 取消订单
     *
     * @param appOrderNo
     *         订单id
     * @param callBack
     *         回调
     */
    public void cancelOrder(String appOrderNo, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The server key is the lowercase apporderno, not the camelCase spelling of the argument.
        params.put("apporderno", appOrderNo);
        this.request("http://api.mall.example:8080/mobile_server_api/order/cancelOrder.do", params,
                callBack);
    }

    /**
     * 根据messageId查询对应的信息
     *
     * @param messageId
     *         消息id
     * @param callBack
     *         回调
     */
    public void getMessageDetailById(String messageId, ApiCallBack callBack) {
        // Same endpoint and key as getMessageDetail. Only the value type differs: String here, int
        // there.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("messageId", messageId);
        this.request("http://api.mall.example:8080/mobile_server_api/message/detail.do", params, callBack);
    }

    /**
     * 将商品添加到购物车
     *
     * @param goodsSpecId
     *         商品id
     * @param qty
     *         商品数量
     * @param callBack
     *         回调
     */
    public void addToCart(String goodsSpecId, String qty, ApiCallBack callBack) {
        // qty travels as a String, just as the caller passed it.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("goodsSpecId", goodsSpecId);
        params.put("qty", qty);
        this.request("http://api.mall.example:8080/mobile_server_api/cart/add.do", params,
                callBack);
    }

    /**
     * 获取消息
     */
    public void getActivityMessages(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/message/getActivityMessage.do", null, callBack);
    }

    /**
     * 获取评论信息
     *
     * @param goodsId
     *         商品id
     * @param callBack
     *         回调
     */
    public void getGoodsComments(int start, String goodsId,
                                 ApiCallBack callBack) {
        // limit is the string "10" here, while some other list calls send the int 10. goodsId is
        // nested inside a params JSON object, sort is an empty string, and start stays at the top
        // level.
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("limit", "10");
            JSONObject paramss = new JSONObject();
            paramss.put("goodsId", goodsId);
            params.put("params", paramss);
            params.put("sort", "");
            params.put("start", start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.request("http://api.mall.example:8080/mobile_server_api/goodsComment/listByGoodsId.do", params,
                callBack);
    }

    /**
     * 查询商品详情
     *
     * @param goodsId
     *         商品id
     * @param callBack
     *         回调
     */
    public void getGoodsDetail(String goodsId, ApiCallBack callBack) {
        // Single key goodsId. The surrounding catch only logs, so the request always proceeds.
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("goodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.request("http://api.mall.example:8080/mobile_server_api/goods/detail.do", params,
                callBack);
    }

    /**
     * 修改密码
     *
     * @param password
     *         旧密码
     * @param newPassword
     *         新密码
     * @param callBack
     *         回调
     */
    public void modifyPassword(String password, String newPassword,
                               ApiCallBack callBack) {
        // modifyPassword and modifyNickname share one endpoint. Which keys are present,
        // password/newPassword or nickname, decides which user field the call carries.
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("password", password);
            params.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.request("http://api.mall.example:8080/mobile_server_api/user/modify.do", params,
                callBack);
    }

    /**
     * 修改昵称
     *
     * @param nickname
     *         昵称
     * @param callBack
     *         回调
     */
    public void modifyNickname(String nickname, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Only nickname is sent, to the same endpoint as modifyPassword.
        params.put("nickname", nickname);
        this.request("http://api.mall.example:8080/mobile_server_api/user/modify.do", params,
                callBack);
    }

    /**
     * 添加地址
     *
     * @param params
     *         参数
     * @param callBack
     *         回调
     */
    public void addOrModifyAddress(HashMap<String, Object> params,
                                   ApiCallBack callBack) {
        // The caller supplies the whole map, so its keys must already match the server's field
        // names. A null map would turn this into a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/address/addOrModify.do", params,
                callBack);
    }

    /**
     * 修改购物车
     *
     * @param qty
     *         商品数量
     * @param cartId
     *         购物车id
     * @param callBack
     *         回调
     */
    public void modifyCart(String qty, String cartId, ApiCallBack callBack) {
        // qty and cartId are both Strings, placed at the top level of the form.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("qty", qty);
        params.put("cartId", cartId);
        this.request("http://api.mall.example:8080/mobile_server_api/cart/modify.do", params,
                callBack);
    }

    /**
     * 查询购物车列表
     *
     * @param callBack
     *         回调
     */
    public void getCartList(ApiCallBack callBack) {

        // First 10 cart entries only: start 0 and limit 10 are fixed.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("start", 0);
        params.put("limit", 10);

        this.request("http://api.mall.example:8080/mobile_server_api/cart/list.do", params, callBack);
    }

    /**
     * 删除地址
     *
     * @param addressId
     *         地址id
     * @param callBack
     *         回调
     */
    public void deleteAddress(String addressId, ApiCallBack callBack) {
        // Single key addressId, posted as a form.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("addressId", addressId);
        this.request("http://api.mall.example:8080/mobile_server_api/address/delete.do", params,
                callBack);
    }

    /**
     * 查询专家分享列表
     *
     * @param callBack
     *         回调
     */
    public void getShareList(int start, String typeId, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // typeId is nested under params as expertClassificationId. start and limit stay at the top
        // level.
        JSONObject paramss = new JSONObject();
        paramss.put("expertClassificationId", typeId);
        params.put("params", paramss);
        params.put("limit", 10);
        params.put("start", start);
        this.request("http://api.mall.example:8080/mobile_server_api/expertShare/shareList.do", params,
                callBack);
    }

    /**
     * 查询导购信息
     *
     * @param callBack
     *         回调
     */
    public void getGuideInformation(int type, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // type is sent twice: once in the query string of the URL and once as a string form value.
        params.put("type", type + "");
        this.request("http://api.mall.example:8080/mobile_server_api/shoppingGuide/guideInformation.do?type="
                + type, params, callBack);
    }

    /**
     * 根据防伪码查询商品
     *
     * @param callBack
     *         回调
     */
    public void getGoodsByCode(String code, ApiCallBack callBack) {
        // The scanned code is passed as given under the key code.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("code", code);
        this.request("http://api.mall.example:8080/mobile_server_api/goods/fangwei.do", params,
                        callBack);
    }


    /**
     * 通过导购收藏查看我的收藏
     *
     * @param callBack
     *         回调
     */
    public void getCollectionList(int start, String type, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The collection type is nested under params, and limit is the string "10".
        params.put("limit", "10");
        params.put("start", start);
        JSONObject paramss = new JSONObject();
        paramss.put("type", type);
        params.put("params", paramss);
        this.request("http://api.mall.example:8080/mobile_server_api/collection/list.do", params, callBack);
    }

    /**
     * 删除导购收藏的商品
     *
     * @param collectionId
     *         收藏id
     * @param callBack
     *         回调
     */
    public void deleteCollection(String collectionId, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Single key collectionId, posted as a form.
        params.put("collectionId", collectionId);
        this.request("http://api.mall.example:8080/mobile_server_api/collection/delete.do", params,
                callBack);
    }

    /**
     * 查询我的优惠券
     *
     * @param callBack
     *         回调
     */
    public void getMyCoupons(int start, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Page size is the string "10", and start is the offset passed in.
        params.put("limit", "10");
        params.put("start", start);
        this.request("http://api.mall.example:8080/mobile_server_api/coupon/myCoupons.do", params,
                callBack);
    }

    /**
     * 下订单
     *
     * @param orderInfo
     *         订单实体类
     * @param callBack
     *         回调
     */
    public void addOrder(OrderInfo orderInfo, ApiCallBack callBack) {
        // orderInfo.listInfo must be non-null and hold GoodsInfos. Otherwise the loop throws an
        // exception that the JSONException catch does not handle.
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("address", orderInfo.address);
            params.put("area", orderInfo.area);
            params.put("city", orderInfo.city);
            params.put("mobile", orderInfo.mobile);
            params.put("paymode", orderInfo.paymode);
            params.put("province", orderInfo.province);
            params.put("receiver", orderInfo.receiver);
            net.sf.json.JSONArray jsonArray = new net.sf.json.JSONArray();
            // The same array object is put first and filled afterwards. Because the map holds the
            // reference, the loop's items are visible either way, and the put after the loop
            // stores the same object again.
            params.put("goodsInfos", jsonArray);
            for (int i = 0; i < orderInfo.listInfo.size(); i++) {
                JSONObject carInfo = new JSONObject();
                carInfo.put("goodsSpecId", ((GoodsInfos) orderInfo.listInfo.get(i)).goodsSpecId);
                carInfo.put("qty", ((GoodsInfos) orderInfo.listInfo.get(i)).qty);
                jsonArray.add(carInfo);
            }
            params.put("goodsInfos", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.request("http://api.mall.example:8080/mobile_server_api/order/addOrder.do", params,
                callBack);
    }

    /**
     * 选择支付平台
     *
     * @param payType
     *         支付平台类型
     * @param orderId
     *         订单id
     * @param callBack
     *         回调
     */
    public void payOrder(String payType, String orderId, ApiCallBack callBack) {
        // payType and orderId are posted as given. The catch only logs, and the request proceeds
        // either way.
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("payType", payType);
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.request("http://api.mall.example:8080/mobile_server_api/order/payOrder.do", params,
                callBack);
    }

    /**
     * 查询地址
     *
     * @param callBack
     *         回调
     */
    public void getMyAddressList(int start, ApiCallBack callBack) {
        // No parameters are sent, so request chooses the GET task.
        this.request("http://api.mall.example:8080/mobile_server_api/address/myAdderessList.do", null, callBack);
    }

    /**
     * 添加用户反馈
     *
     * @param callBack
     *         回调
     */
    public void addFeedback(String content, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Attaches the app version, IMEI, device model and a fixed "android" system type alongside
        // the user's text.
        params.put("appVersion", AppVersionUtils.getVersionName(context));
        params.put("content", content);
        params.put("imei", DeviceInfo.getImei(context));
        params.put("model", Build.MODEL);
        params.put("systemType", "android");
        this.request("http://api.mall.example:8080/mobile_server_api/feedback/add.do", params,
                callBack);
    }

    /**
     * 添加收藏
     *
     * @param objectId
     *         要收藏的目标id
     * @param type
     *         要收藏的目标类型
     * @param callBack
     *         回调
     */
    public void addCollection(String objectId, String type,
                              ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // objectId and type are both Strings, passed as the caller gives them.
        params.put("objectId", objectId);
        params.put("type", type);
        this.request("http://api.mall.example:8080/mobile_server_api/collection/add.do", params,
                callBack);
    }

    /**
     * 按照商品类别商品/查询商品列表
     *
     * @param start
     *         起始
     * @param typeId
     *         商品类别id
     * @param sort
     *         排序方式
     * @param callBack
     *         回调
     */
    public void getGoodsByTypeId(int start, int typeId, int sort,
                                 ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        JSONObject paramss = new JSONObject();
        // typeId and sort are nested under params. start and a fixed limit of 10 stay at the top
        // level.
        paramss.put("typeId", typeId);
        paramss.put("sort", sort);
        params.put("params", paramss);
        params.put("limit", 10);
        params.put("start", start);
        this.request("http://api.mall.example:8080/mobile_server_api/goods/byTypeId.do", params,
                callBack);
    }

    /**
     * 查询商品列表
     *
     * @param callBack
     *         回调
     */
    public void getGoodsByTypeId1(ApiCallBack callBack, int typeId1) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Single top-level key typeId1, posted as a form.
        params.put("typeId1", typeId1);
        this.request("http://api.mall.example:8080/mobile_server_api/goods/byTypeId1.do", params, callBack);
    }

    /**
     * 查询商品类别列表
     *
     * @param callBack
     *         回调
     */
    public void getGoodsTypes(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/goodsType/list.do", null, callBack);
    }

    /**
     * 按商品名称，品牌，型号等搜索商品
     *
     * @param start
     *         起始
     * @param goodsName
     *         商品名称
     * @param callBack
     *         回调
     */
    public void searchGoodsByName(int start, String goodsName,
                                  ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The search text is nested under params as goodsName, with a fixed page size of 10.
        JSONObject paramss = new JSONObject();
        paramss.put("goodsName", goodsName);
        params.put("params", paramss);
        params.put("limit", 10);
        params.put("start", start);
        this.request("http://api.mall.example:8080/mobile_server_api/goods/byGoodsName.do", params,
                callBack);
    }

    /**
     * 查询浏览历史
     *
     * @param callBack
     *         回调
     */
    public void getBrowsingHistory(int start, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Page size is the string "10", and start is the offset passed in.
        params.put("limit", "10");
        params.put("start", start);
        this.request("http://api.mall.example:8080/mobile_server_api/goods/browsingHistory.do", params,
                callBack);
    }

    /**
     * 删除某一条浏览历史
     *
     * @param historyId
     *         浏览id
     * @param callBack
     *         回调
     */
    public void deleteBrowsingHistory(String historyId, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Single key historyId, posted as a form.
        params.put("historyId", historyId);
        this.request("http://api.mall.example:8080/mobile_server_api/goods/deleteBrowsingHistory.do", params,
                callBack);
    }

    /**
     * No parameters, so request issues a GET for the classification list.
     */
    public void getExpertClassifications(ApiCallBack callBack) {
        this.request("http://api.mall.example:8080/mobile_server_api/expertShare/expertClassificationList.do", null, callBack);
    }

    /**
     * 专家分享详情
     *
     * @param callBack
     *         回调
     * @param expertShareId
     *         专家分享ID
     */
    public void getShareDetail(ApiCallBack callBack, String expertShareId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The argument is sent under the key shareId.
        params.put("shareId", expertShareId);
        this.request("http://api.mall.example:8080/mobile_server_api/expertShare/shareDetail.do", params,
                callBack);
    }

    /**
     * 订单列表
     *
     * @param callBack
     *         回调
     */
    public void getOrderList(int start, String type, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("limit", "10");
            params.put("start", start);
            // type must be non-null. "1" filters on ispay "0", while "2", "3" and "4" filter on
            // status "9", "11" and "12". Any other value sends no params object at all, so only
            // paging applies.
            if (type.equals("1")) {
                JSONObject paramss = new JSONObject();
                paramss.put("ispay", "0");
                params.put("params", paramss);
            } else if (type.equals("2")) {
                JSONObject paramss = new JSONObject();
                paramss.put("status", "9");
                params.put("params", paramss);
            } else if (type.equals("3")) {
                JSONObject paramss = new JSONObject();
                paramss.put("status", "11");
                params.put("params", paramss);
            } else if (type.equals("4")) {
                JSONObject paramss = new JSONObject();
                paramss.put("status", "12");
                params.put("params", paramss);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.request("http://api.mall.example:8080/mobile_server_api/order/list.do", params, callBack);
    }

    /**
     * 订单详情
     *
     * @param orderId
     *         订单id
     * @param callBack
     *         回调
     */
    public void getOrderDetail(String orderId, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Single key orderId, posted as a form.
        params.put("orderId", orderId);
        this.request("http://api.mall.example:8080/mobile_server_api/order/detail.do", params, callBack);
    }

    /**
     * year and month are sent as the strings the caller gives.
     */
    public void getSignInList(String year, String month, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("year", year);
        params.put("month", month);
        this.request("http://api.mall.example:8080/mobile_server_api/signIn/mySignInList.do", params, callBack);
    }

    /**
     * No parameters, so the sign-in is sent as a GET.
     */
    public void addSignIn(ApiCallBack callBack) {
        this.request("http://api.mall.example:8080/mobile_server_api/signIn/add.do", null, callBack);
    }

    /**
     * No parameters, so it goes out as a GET.
     */
    public void getExchangeList(ApiCallBack callBack) {
        this.request("http://api.mall.example:8080/mobile_server_api/signIn/exchangeList.do", null, callBack);
    }

    /**
     * The caller-built map goes out unchanged, so its keys must match the server's field names.
     */
    public void exchangePrize(HashMap<String, Object> params,
                              ApiCallBack callBack) {
        this.request("http://api.mall.example:8080/mobile_server_api/signIn/prizesExchange.do", params,
                callBack);
    }

    /**
     * 首页顶部轮播
     *
     * @param callBack
     *         回调
     */
    public void getTopList(ApiCallBack callBack) {
        // First 10 carousel entries: start 0 and limit 10 are fixed.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("limit", 10);
        params.put("start", 0);
        this.request("http://api.mall.example:8080/mobile_server_api/homepage/topList.do", params,
                callBack);
    }

    /**
     * 请求底部目标
     *
     * @param callBack
     *         回调
     */
    public void getBottomList(ApiCallBack callBack) {
        // Asks for the first 4 entries only.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("limit", 4);
        params.put("start", 0);
        this.request("http://api.mall.example:8080/mobile_server_api/bottom/list.do", params,
                callBack);
    }

    /**
     * 请求首页商品列表数据
     *
     * @param callBack
     *         回调
     */
    public void getHomeGoodsList(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/homepage/goodsList.do", null, callBack);
    }

    /**
     * 请求资讯列表(type为0)
     *
     * @param callBack
     *         回调
     */
    public void getInformationListType0(ApiCallBack callBack) {
        // Delegates to getInformationList with type 0.
        getInformationList(callBack, 0);
    }

    /**
     * Shared by the two type wrappers. type is nested under params, and the first 10 items are
     * requested.
     */
    private void getInformationList(ApiCallBack callBack, int type) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        JSONObject object = new JSONObject();
        object.put("type", type);
        params.put("params", object);
        params.put("limit", 10);
        params.put("start", 0);
        this.request("http://api.mall.example:8080/mobile_server_api/information/list.do", params, callBack);
    }

    /**
     * 请求签到规则列表
     *
     * @param callBack
     *         回调
     */
    public void getSignInRules(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/signIn/showValidRuleList.do", null, callBack);
    }

    public void getInformationListType1(ApiCallBack callBack) {
        // Delegates to getInformationList with type 1.
        getInformationList(callBack, 1);
    }

    public void getMyHome(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/user/myHome.do", null, callBack);
    }

    /**
     * 请求后台登入
     */
    public void login(String userName, String password, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userName", userName);
        params.put("password", password);
        // A HashMap keeps one value per key, so the put further down replaces this one. Only the
        // pushId resolved by the fallback is sent.
        params.put("pushId", AppApplication.pushId);
        AppLog.d("pushId" + AppApplication.pushId);
        String pushId = AppApplication.pushId;
        // When the in-memory pushId is null or empty, the value saved under the preference key
        // "pushid" is used instead.
        if (TextUtils.isEmpty(AppApplication.pushId)) {
            pushId = PreferenceUtil
                    .getString(context, "pushid");
        }
        params.put("pushId", pushId);
        // Unlike request, no URL is passed here. The map goes to MapPostTaskWithCallback together
        // with an ApiResultHandler, and the task is submitted to ThreadManager.
        ApiResultHandler handler = new ApiResultHandler(this, callBack);
        ThreadManager.getInstance().execute(
                new MapPostTaskWithCallback(this, params, handler));
    }

    /**
     * 请求注册账号
     *
     * @param code
     *         验证码
     * @param phone
     *         电话
     * @param password
     *         密码
     * @param callBack
     *         回调
     */
    public void register(String code, String phone, String password,
                         ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Same pushId fallback as login: the in-memory value first, then the saved "pushid"
        // preference.
        String pushId = AppApplication.pushId;
        if (TextUtils.isEmpty(AppApplication.pushId)) {
            pushId = PreferenceUtil
                    .getString(context, "pushid");
        }
        params.put("pushId", pushId);
        params.put("code", code);
        params.put("channelId", "");
        params.put("email", "");
        params.put("gender", "");
        params.put("idcardNo", "");
        // latitude and longitude are put exactly as AppApplication holds them, whereas
        // thirdPartyLogin converts them to strings first.
        params.put("latitude", AppApplication.latitude);
        params.put("longitude", AppApplication.longitude);
        // The phone number fills nickname, phone and userName. The unused profile fields below are
        // sent as empty strings or "0".
        params.put("nickname", phone);
        params.put("password", password);
        params.put("phone", phone);
        params.put("realName", "");
        params.put("signature", "");
        params.put("tel", "0");
        params.put("uid", "0");
        params.put("userName", phone);
        params.put("imei", DeviceInfo.getImei(context));
        params.put("model", DeviceInfo.getModel());
        params.put("city", AppApplication.city);
        params.put("registType", "android");
        params.put("birthday", "0");
        params.put("height", "0");
        params.put("weight", "0");
        this.request("http://api.mall.example:8080/mobile_server_api/user/register.do", params, callBack);
    }

    /**
     * 请求获取注册验证码
     *
     * @param phone
     *         手机号
     */
    public void sendRegisterSms(String phone, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        this.request("http://api.mall.example:8080/mobile_server_api/sendSmsCode/register.do", params,
                callBack);
    }

    /**
     * 用于第三方登录
     *
     * @param accessToken
     *         accessToken
     * @param type
     *         注册类型
     * @param nickname
     *         昵称
     * @param icon
     *         图像
     * @param uid
     *         weixin_sina_qq
     * @param callBack
     *         回调
     */
    public void thirdPartyLogin(String accessToken, String type, String uid,
                                String icon, String nickname, ApiCallBack callBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Same pushId fallback as login and register.
        String pushId = AppApplication.pushId;
        if (TextUtils.isEmpty(AppApplication.pushId)) {
            pushId = PreferenceUtil
                    .getString(context, "pushid");
        }
        params.put("icon", icon);
        params.put("nickname", nickname);
        params.put("pushId", pushId);
        params.put("accessToken", accessToken);
        params.put("type", type);
        params.put("registType", "android");
        params.put("gender", "1");
        params.put("model", DeviceInfo.getModel());
        params.put("imei", DeviceInfo.getImei(context));
        // Concatenating with "" sends latitude and longitude as strings, not as their raw values.
        params.put("latitude", AppApplication.latitude + "");
        params.put("longitude", AppApplication.longitude + "");
        params.put("city", AppApplication.city);
        params.put("uid", uid);
        // Uses ApiResultDispatchHandler with MapPostTask, a different handler and task pair from
        // the one login uses. As in login, no URL is passed.
        ApiResultDispatchHandler handler = new ApiResultDispatchHandler(this,
                callBack);
        ThreadManager.getInstance().execute(
                new MapPostTask(this, params, handler));
    }

    /**
     * 公用Get/Post请求发起方法
     *
     * @param url
     *         地址
     * @param params
     *         Get/Post 参数
     * @param back
     *         返回回调
     */
    public void request(String url, HashMap<String, Object> params,
                        ApiCallBack back) {
        // The choice depends only on whether params is null. getTodaySport passes null and gets
        // UrlGetTask, while getSportList passes a map and gets UrlPostTask; an empty map would
        // still pick POST. Each call builds its own ApiResultPostHandler around back.
        ApiResultPostHandler handler = new ApiResultPostHandler(this, back);
        if (params == null) {
            ThreadManager.getInstance().execute(new UrlGetTask(this, url, handler));
        } else {
            ThreadManager.getInstance().execute(new UrlPostTask(this, url, params, handler));
        }
    }

    /**
     * 请求获取我的运动中的体重分析信息
     * @param callBack
     *         Http Callback
     */
    public void getLastWeight(ApiCallBack callBack) {
        // No parameters, so it goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/sport/getLastWeight.do", null, callBack);
    }

    /**
     * 保存记录
     *
     * @param callBack
     *         http callback
     * @param desc
     *         描述
     * @param weight
     *         体重
     */
    public void saveWeight(ApiCallBack callBack, String desc, double weight) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("description", desc);
        // weight is boxed as a Double and posted next to the description.
        params.put("weight", weight);
        this.request("http://api.mall.example:8080/mobile_server_api/sport/saveWeight.do", params, callBack);
    }

    /**
     * 获取最新版本
     * @param callback
     *         Http callback
     */
    public void getLastVersion(ApiCallBack callback) {
        // No parameters, so the version check goes out as a GET.
        this.request("http://api.mall.example:8080/mobile_server_api/appVersion/getLastVersion.do", null, callback);
    }
}
