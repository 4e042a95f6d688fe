/*
 * Drives a WeChat Pay purchase through WalletApi. requestPay or queryPayResult asks WalletApi for
 * an order, passing this object as its Logger and a type tag. debugWithTag, the Logger callback,
 * acts on the tag it receives: tags 100 and 200 carry payment parameters, which are converted to a
 * PayReqBean and sent to WeChat by sendWxPay. Any other tag is treated as a finished payment: it
 * is shown as a toast, broadcast as REC_PAY_OK, and the activity is finished. setPayModel must be
 * called before either request.
 */
package com.calnenia.taobu.base.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calnenia.taobu.wallet.WalletApi;
import com.calnenia.taobu.base.bean.PayModel;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.PayReqBean;
import com.calnenia.taobu.utils.GsonFactory;
import com.calnenia.taobu.utils.TextValidator;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * description：微信支付处理
 */
public class WxPayHandler implements Logger {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private Activity activity;
    private IWXAPI wxApi;
    private PayModel payModel;

    public WxPayHandler(Activity activity){
        this.activity = activity;
        // The same app id is used to create and to register the API object.
        wxApi = WXAPIFactory.createWXAPI(this.activity, WX_APP_ID,false);
        wxApi.registerApp(WX_APP_ID);
    }

    private void sendWxPay(){
        // Any failure while building or sending the request is reported as a toast instead of
        // being thrown.
        try{
            if(TextValidator.isNonEmpty(payReq)){
                PayReq req = new PayReq();
                req.appId = payReq.getAppid();
                req.partnerId = payReq.getPartnerid();
                req.prepayId = payReq.getPrepayid();
                req.nonceStr =payReq.getNoncestr();
                req.timeStamp = payReq.getTimestamp();
                req.packageValue = payReq.getPackagevalue();
                req.sign = payReq.getSign();
                req.extData = "app data";
                wxApi.sendReq(req);
            }else{
                Toast.makeText(activity,"返回错误支付请求参数异常",Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            Toast.makeText(activity, "异常：" + e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置支付模型
     * @param model
     */
    public void setPayModel(PayModel model){
        this.payModel=model;
    }

    /**
     * 请求微信支付
     */
    public void requestPay(String toto){
        // A non-blank toto switches the order type from 100 to 1.
        String actType="100";
        if(TextValidator.isNotBlank(toto)){
            actType="1";
        }
        WalletApi.getInstance(activity).makeBeansOrder(toto,payModel,WxPayHandler.this,actType);
    }

    /**
     * 查询支付结果
     */
    public void queryPayResult(){
        WalletApi.getInstance(activity).makeCashOrder(payModel,WxPayHandler.this,"200");
    }

    /**
     * Set by debugWithTag just before sendWxPay reads it.
     */
    PayReqBean payReq;

    @Override
    public void debug(Object msg) {

    }

    @Override
    public void debugWithTag(Object data,String type) {
        try {
            if(type.equals("100")||type.equals("200")){
                // The data arrives as a plain Object, so it is serialized to JSON and parsed back
                // to map it onto PayReqBean.
                payReq = new GsonFactory().create()
                        .fromJson(new Gson().toJson(data), PayReqBean.class);
                sendWxPay();
            }else{
                Toast.makeText(activity, data + "", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setAction(Constant.REC_PAY_OK);
                activity.sendBroadcast(intent);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Error(Object... msg) {

    }

}
