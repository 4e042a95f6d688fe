/*
 * Builds the shop's server calls. Each public method fills a map with its inputs as strings and
 * hands post a path plus the Gson type of the expected data. post signs the map, sends it through
 * HttpRequest, reads the reply envelope and calls the Logger. The tag is passed through untouched
 * so one Logger can tell several replies apart. getInstance also stores the context that every
 * later post uses, so it must be called first.
 */
package com.calnenia.taobu.network.request;

import android.content.Context;

import com.calnenia.httplbrary.HttpRequest;
import com.calnenia.httplbrary.callback.ErrorCallback;
import com.calnenia.httplbrary.callback.SuccessCallback;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.request.ParamSigner;
import com.calnenia.taobu.shop.model.Channel;
import com.calnenia.taobu.shop.model.GoodDetailBean;
import com.calnenia.taobu.shop.model.GoodsThemeBean;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.GsonFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * The shop's requests: channels, goods lists, search, details, themes, the help progress of
 * free goods and the user's orders. A reply with code 0 hands its data, parsed, to debugWithTag(data, tag); another code
 * hands msg to debug; a failed request goes to Error.
 */
public class GoodsRequest {

    /**
     * Shared Type for every endpoint returning a list of TopGoodsBean; TypeToken keeps the generic
     * argument that List.class would lose to erasure.
     */
    private static final Type GOODS = new TypeToken<List<TopGoodsBean>>() {
    }.getType();

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile GoodsRequest instance;
    /**
     * Static and replaced on every getInstance call, so later requests use the context of
     * whichever caller asked last.
     */
    private static Context appContext;

    private GoodsRequest() {
    }

    public static GoodsRequest getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (GoodsRequest.class) {
                if (instance == null) {
                    instance = new GoodsRequest();
                }
            }
        }
        return instance;
    }

    public void getChannels(Logger callback, String tag) {
        // The empty map still gets token, timestamp and sign added by ParamSigner.
        post("goods_channels", new HashMap<String, Object>(), new TypeToken<List<Channel>>() {
        }.getType(), callback, tag);
    }

    /**
     * page and limit are sent exactly as given; paging is done by the server.
     */
    public void getGoodsList(String channelId, String page, String limit, Logger callback, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("page", page);
        params.put("limit", limit);
        post("goods_list", params, GOODS, callback, tag);
    }

    public void searchGoods(String keyword, String page, String limit, Logger callback, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", limit);
        post("goods_search", params, GOODS, callback, tag);
    }

    public void getGoodsDetail(String goodsId, Logger callback, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        post("goods_detail", params, GoodDetailBean.class, callback, tag);
    }

    /**
     * Goods by id: ids is a list of goods ids, as JSON array text.
     */
    public void requestGoods(String page, String limit, String ids, Logger callback, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("goods_ids", ids);
        post("goods_by_ids", params, GOODS, callback, tag);
    }

    public void loadThemes(Logger callback, String tag) {
        post("goods_themes", new HashMap<String, Object>(), new TypeToken<List<GoodsThemeBean>>() {
        }.getType(), callback, tag);
    }

    public void loadThemeGoods(String themeId, Logger callback, String tag) {
        // Defaults to the first page of 20 goods.
        loadThemeGoods(themeId, "1", "20", callback, tag);
    }

    public void loadThemeGoods(String themeId, String page, String limit, Logger callback, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("theme_id", themeId);
        params.put("page", page);
        params.put("limit", limit);
        post("theme_goods", params, GOODS, callback, tag);
    }

    /**
     * The logged-in user's help of a free goods (started on the first call): a GoodDetailBean
     * with help_num and help_need.
     */
    public void getHelpProgress(String goodsId, Logger callback, String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        post("help_progress", params, GoodDetailBean.class, callback, tag);
    }

    /**
     * The logged-in user's orders of a status (type; "" for all), as BaseInfo.data. limit "" is the
     * server's page size.
     */
    public void getOrderList(String type, String page, String limit, Logger callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);
        // No tag is taken, so order replies always arrive with the empty tag.
        post("order_list", params, BaseInfo.class, callback, "");
    }

    private void post(String path, HashMap<String, Object> params, final Type type, final Logger callback, final String tag) {
        HttpRequest.Builder request = new HttpRequest.Builder(path);
        // Signing happens once per request, so each call carries its own timestamp and sign.
        request.params(ParamSigner.sign(params));
        request.context(appContext);
        request.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                Object data = null;
                String msg = null;
                try {
                    // A reply that is not a JSON object, or lacks code, throws and ends in Error.
                    JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
                    if (reply.get("code").getAsInt() == 0) {
                        // Only the data member is parsed into the endpoint's type; when data is
                        // missing, fromJson gets null and returns null.
                        data = new GsonFactory().create().fromJson(reply.get("data"), type);
                    } else {
                        msg = reply.get("msg").getAsString();
                    }
                } catch (Exception e) {
                    // Parse failures reach Error with the exception, the same hook used for
                    // network failures.
                    e.printStackTrace();
                    callback.Error(e);
                    return;
                }
                // The callback runs outside the try, so an exception thrown inside it is not
                // reported as a parse error.
                if (msg == null) {
                    callback.debugWithTag(data, tag);
                } else {
                    callback.debug(msg);
                }
            }
        });
        request.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                // The library's error arguments are passed on unchanged as the varargs array.
                callback.Error(args);
            }
        });
        request.post();
    }
}
