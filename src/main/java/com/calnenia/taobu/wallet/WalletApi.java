/*
 * Calls the wallet endpoints of a remote API. Each request method builds an HttpRequest from an
 * endpoint name, the shared context and parameters passed through ParamSigner.sign, attaches
 * success, error and raw-text callbacks, and executes it. A success body is parsed into a
 * MemberInfo envelope whose code must be 0. Its return data is written back to JSON, parsed into
 * the target model and handed to the caller's Logger through debugWithTag. The two order methods
 * chain into goPay with the order number the server returns, and one static context, replaced on
 * each getInstance call, backs every request.
 */
package com.calnenia.taobu.wallet;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnenia.httplbrary.HttpRequest;
import com.calnenia.httplbrary.callback.ErrorCallback;
import com.calnenia.httplbrary.callback.StringCallback;
import com.calnenia.httplbrary.callback.SuccessCallback;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.bean.PayModel;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.request.ParamSigner;
import com.calnenia.taobu.mine.model.BeanRecordBean;
import com.calnenia.taobu.mine.model.MemberInfo;
import com.calnenia.taobu.mine.model.Recharge;
import com.calnenia.taobu.mine.model.ShopIncome;
import com.calnenia.taobu.mine.model.VipPayBean;
import com.calnenia.taobu.mine.model.WithDrawBean;
import com.calnenia.taobu.mine.model.WithDrawRecord;
import com.calnenia.taobu.utils.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WalletApi {


    /**
     * Lazily created shared instance; volatile so the double-checked locking in getInstance hands
     * other threads a fully constructed object.
     */
    private static volatile WalletApi instance;
    /**
     * Static, so one value is shared by every instance; the constructor and getInstance both
     * overwrite it, and every request and the resource lookup in loadWithdrawAmounts read it.
     */
    private static Context appContext;

    /**
     * Public, so extra instances can be created; each still replaces the static context that all
     * instances use.
     */
    public WalletApi(Context context) {
        appContext = context;
    }

    public static WalletApi getInstance(Context context) {
        // Set before the null check, so even when the instance already exists the given context
        // replaces the previous one for all later requests.
        appContext = context;
        if (instance == null) {
            synchronized (WalletApi.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new WalletApi(context);
                }
            }
        }
        return instance;
    }

    /**
     * Expects the return data to be a JSON array of VipPayBean. If that conversion fails, the
     * exception is caught and the logger receives an error.
     */
    public void loadCashPackages(final Logger logger) {
        // The endpoint name selects the call; context, parameters and callbacks are all set on the
        // builder before execute.
        HttpRequest.Builder builder = new HttpRequest.Builder("cash_package");
        builder.setContext(appContext);
        // Signing null sends no caller parameters; whatever sign adds on its own still goes out.
        builder.setParams(ParamSigner.sign(null));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, new TypeToken<MemberInfo>() {
                }.getType());
                // A code of 0 is the only success case; a null envelope, as Gson returns for an
                // empty body, or any other code reports the error message.
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        Object objData = memberInfo.getReturnData();
                        // The return data is held as a plain Object, so it is written back to JSON
                        // and read again with a typed token to get VipPayBean objects; a payload
                        // that is not an array throws into the catch.
                        List<VipPayBean> listVip = gson.fromJson(gson.toJson(objData), new TypeToken<List<VipPayBean>>(){}.getType());
                        // The list is passed with an empty tag, unlike the tagged methods further
                        // down.
                        logger.debugWithTag(listVip,"");

                    } catch (Exception e) {
                        logger.Error("数据错误");
                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        // The error arguments are ignored and the same fixed message as a parse failure is
        // reported.
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        // The raw response text also goes to debug; the empty-string concatenation turns a null
        // into the text null.
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        // Results reach the caller only through the logger; the method itself returns nothing.
        builder.execute();
    }

    /**
     * Same flow as loadCashPackages against recharge_package, but the return data is read as a
     * list of Recharge.
     */
    public void loadRechargePackages(final Logger logger) {
        HttpRequest.Builder builder = new HttpRequest.Builder("recharge_package");
        builder.setContext(appContext);
        builder.setParams(ParamSigner.sign(null));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, new TypeToken<MemberInfo>() {
                }.getType());
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        Object objData = memberInfo.getReturnData();

                        List<Recharge> listRecharge = gson.fromJson(gson.toJson(objData), new TypeToken<List<Recharge>>() {
                        }.getType());
                        logger.debugWithTag(listRecharge,"");

                    } catch (Exception e) {
                        logger.Error("数据错误");
                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        builder.execute();
    }

    /**
     * Submits an order for payment. Each argument is sent as text, so a null becomes the string
     * null; is_cash_pay is passed through unchanged, and makeCashOrder passes it as an empty
     * string.
     */
    public void goPay(String is_cash_pay, String order_sn, String order_price, final Logger logger, final String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("is_cash_pay", is_cash_pay + "");
        params.put("order_sn", order_sn + "");
        params.put("order_price", order_price + "");
        HttpRequest.Builder builder = new HttpRequest.Builder("go_pay");
        builder.setContext(appContext);
        // The order, withdrawal and record requests all set these options to (true,false); the two
        // package loaders and loadShopIncome leave them unset.
        builder.setOptions(true,false);
        builder.setParams(ParamSigner.sign(params));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        Object objData = memberInfo.getReturnData();
                        // The return data goes to the logger as it is; an exception from
                        // debugWithTag is caught and dropped with no error message.
                        logger.debugWithTag(objData,tag);

                    } catch (Exception e) {

                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        builder.execute();
    }

    /**
     * The time is sent as its decimal text. A null logger is tolerated, and no message is sent.
     */
    public void loadShopIncome(int time, final Logger logger, final String tag) {

        Map<String, String> params = new HashMap<>();
        // The int becomes its decimal text, so 5 is sent as "5".
        params.put("time", time + "");
        HttpRequest.Builder builder = new HttpRequest.Builder("shop_income");
        builder.setParams(ParamSigner.sign(params));
        builder.setContext(appContext);
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    ShopIncome shopIncome = null;
                    if (memberInfo != null) {
                        Object objData = memberInfo.getReturnData();
                        // Serialized with a plain Gson but parsed with the factory instance, so
                        // only the parsing step uses the factory's configuration.
                        String jsonString = new Gson().toJson(objData);
                        // There is no try block here, so a payload that cannot map to ShopIncome
                        // throws out of the success callback instead of reaching the logger.
                        shopIncome = gson.fromJson(jsonString, ShopIncome.class);
                        if(logger != null)
                            logger.debugWithTag(shopIncome,tag);

                    }
                } else {
                    if(logger != null){
                        logger.Error("数据错误");
                    }

                }
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                if(logger != null)
                    logger.debug(s);
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... objs) {
                if(logger != null)
                    logger.Error(objs);
            }
        });
        builder.execute();

    }

    /**
     * Parameters come as real_name then amount, the reverse order of requestBeansWithdraw; both
     * are sent as text.
     */
    public void requestCashWithdraw(String real_name, String amount,final Logger logger, final String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount + "");
        params.put("real_name", real_name + "");
        HttpRequest.Builder builder = new HttpRequest.Builder("cash_withdraw");
        builder.setContext(appContext);
        builder.setOptions(true,false);
        builder.setParams(ParamSigner.sign(params));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        Object objData = memberInfo.getReturnData();
                        // As in goPay, the return data is passed on unchanged and an exception
                        // from the logger is dropped silently.
                        logger.debugWithTag(objData,tag);


                    } catch (Exception e) {

                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        builder.execute();
    }

    /**
     * Creates a bean recharge order, then pays it. The recharge inside the PayModel supplies id,
     * price, beans and handsel_beans; a null recharge throws here before any request is sent.
     */
    public void makeBeansOrder(final String is_cash_pay,
                               final PayModel recharge, final Logger logger, final String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("package_id", recharge.getRecharge().getId() + "");
        params.put("order_price", recharge.getRecharge().getRecharge_price() + "");
        params.put("beans", recharge.getRecharge().getBeans() + "");
        params.put("handsel_beans", recharge.getRecharge().getHandsel_beans() + "");
        HttpRequest.Builder builder = new HttpRequest.Builder("make_beans_order");
        builder.setContext(appContext);
        builder.setOptions(true,false);
        builder.setParams(ParamSigner.sign(params));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        // The return data's text form is used as the order number. Null return
                        // data throws here, and the exception is reported as an error.
                        String objData = memberInfo.getReturnData().toString();
                        // The logger and tag go on to goPay, so on success the caller hears only
                        // goPay's result, never this order response.
                        goPay(is_cash_pay,objData,recharge.getRecharge().getRecharge_price(),logger,tag);
                    } catch (Exception e) {
                        logger.Error("数据错误");
                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        builder.execute();

    }

    /**
     * Creates a cash order from the VipPayBean inside the PayModel, sending its id, price and
     * days, then pays it through goPay with an empty is_cash_pay.
     */
    public void makeCashOrder(final PayModel vip, final Logger logger, final String tag) {

        Map<String, String> params = new HashMap<>();
        params.put("package_id", vip.getVipPayBean().getId() + "");
        params.put("order_price", vip.getVipPayBean().getPrice() + "");
        params.put("days", vip.getVipPayBean().getDays() + "");
        HttpRequest.Builder builder = new HttpRequest.Builder("make_cash_order");
        builder.setContext(appContext);
        builder.setOptions(true,false);
        builder.setParams(ParamSigner.sign(params));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        String objData = memberInfo.getReturnData().toString();
                        // The price sent to goPay is read from the same field used for order_price
                        // in the order request.
                        goPay("",objData,vip.getVipPayBean().getPrice(),logger,tag);

                    } catch (Exception e) {
                        logger.Error("数据错误");
                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        builder.execute();

    }

    /**
     * Pages through bean change records; page 2 with limit 20 is sent as "2" and "20".
     */
    public void loadBeansChangeLogs(int page, int limit, final Logger logger, final String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", limit + "");
        HttpRequest.Builder builder = new HttpRequest.Builder("beans_change_logs");
        builder.setContext(appContext);
        builder.setOptions(true,false);
        builder.setParams(ParamSigner.sign(params));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        Object objData = memberInfo.getReturnData();
                        // Only the data list inside BeanRecordBean is passed on. A missing wrapper
                        // throws, and the exception is reported as an error.
                        BeanRecordBean records = gson.fromJson(gson.toJson(objData), BeanRecordBean.class);

                        logger.debugWithTag(records.getData(),tag);

                    } catch (Exception e) {
                        logger.Error("数据错误");
                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        builder.execute();
    }

    /**
     * Makes no request: reads the with_draw_amount string array from resources and wraps each
     * entry in a WithDrawBean in resource order, so three entries give a three-item list and an
     * empty array gives an empty list.
     */
    public void loadWithdrawAmounts(final Logger logger, final String tag) {
        String[] withdrawAmounts = appContext.getResources().getStringArray(R.array.with_draw_amount);
        List<WithDrawBean> wthList = new ArrayList<>();
        for (int i = 0; i < withdrawAmounts.length; i++) {
            WithDrawBean with = new WithDrawBean();
            with.setAmount(withdrawAmounts[i]);
            wthList.add(with);
        }
        // Delivered before this method returns, unlike the request methods whose results come
        // through callbacks.
        logger.debugWithTag(wthList,tag);

    }

    /**
     * Same request and reply handling as requestCashWithdraw, against beans_withdraw, but amount
     * is the first parameter here.
     */
    public void requestBeansWithdraw(String amount, String real_name, final Logger logger, final String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount + "");
        params.put("real_name", real_name + "");
        HttpRequest.Builder builder = new HttpRequest.Builder("beans_withdraw");
        builder.setContext(appContext);
        builder.setOptions(true,false);
        builder.setParams(ParamSigner.sign(params));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        Object objData = memberInfo.getReturnData();
                        logger.debugWithTag(objData,tag);

                    } catch (Exception e) {

                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        builder.execute();
    }

    /**
     * All three paging arguments are already strings and are sent as given, with a null becoming
     * the text null.
     */
    public void loadWithdrawList( String page, String limit, String type,
                                 final Logger logger, final String tag) {

        Map<String, String> params = new HashMap<>();
        params.put("limit", limit + "");
        params.put("page", page + "");
        params.put("type", type + "");
        HttpRequest.Builder builder = new HttpRequest.Builder("withdraw_list");
        builder.setContext(appContext);
        builder.setOptions(true,false);
        builder.setParams(ParamSigner.sign(params));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String jsonStr) {
                Gson gson = new GsonFactory().create();
                MemberInfo memberInfo = gson.fromJson(jsonStr, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCode() == 0) {
                    try {
                        Object objData = memberInfo.getReturnData();
                        // The return data must be an object holding a data array; for
                        // {"data":[{...},{...}]} the list has two WithDrawRecord items. A missing
                        // data key makes getJSONArray throw, which the catch reports.
                        List<WithDrawRecord> wlist = gson.fromJson(new JSONObject(gson.toJson(objData)).getJSONArray("data").toString(),
                                new TypeToken<List<WithDrawRecord>>() {
                                }.getType());
                        logger.debugWithTag(wlist,tag);

                    } catch (Exception e) {
                        // Failures here go to the Android log and to the logger as an error. The
                        // empty-string concatenation keeps a null message printable.
                        Log.e("Exception",e.getMessage()+"");
                        logger.Error("数据错误");
                    }
                } else {
                    logger.Error("数据错误");
                }
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... o) {

                logger.Error("数据错误");
            }
        });
        builder.setStringCallback(new StringCallback() {
            @Override
            public void onResult(String s) {
                logger.debug(s+"");
            }
        });
        builder.execute();
    }

}
