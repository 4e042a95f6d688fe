/*
 * Wraps the app's task, ad, category, article and image-upload endpoints behind one shared
 * instance from getInstance, which also stores the Context that every request is given. Most
 * public methods follow one path: convert the arguments to strings, put them in a map, pass the
 * map through ParamSigner.sign, and POST it by endpoint name through HttpRequest.Builder. The
 * reply is parsed into MemberInfo and, when its code is 0, returnData is serialized again and read
 * as the model the caller needs. Results reach the caller through the Logger passed in:
 * debugWithTag with the caller's tag on success, debug for a non-zero code or the raw reply text,
 * and Error for request failures. Image uploads work differently: uploadImages queues files in
 * instance fields, and uploadNext and uploadImage send them one at a time, so one batch has to
 * finish before the next one starts.
 */
package com.calnenia.taobu.bargain.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnenia.httplbrary.HttpRequest;
import com.calnenia.httplbrary.callback.ErrorCallback;
import com.calnenia.httplbrary.callback.StringCallback;
import com.calnenia.httplbrary.callback.SuccessCallback;
import com.calnenia.taobu.bargain.model.AdvModel;
import com.calnenia.taobu.bargain.model.Article;
import com.calnenia.taobu.bargain.model.BargainModel;
import com.calnenia.taobu.bargain.model.GetConfigReq;
import com.calnenia.taobu.bargain.model.TabCateBean;
import com.calnenia.taobu.bargain.model.TaskParam;
import com.calnenia.taobu.bargain.model.TasksBean;
import com.calnenia.taobu.base.app.UpdateChecker;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.request.ParamSigner;
import com.calnenia.taobu.mine.model.MemberInfo;
import com.calnenia.taobu.utils.GsonFactory;
import com.calnenia.taobu.utils.PrefUtils;
import com.calnenia.taobu.utils.TextValidator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a single instance, so the upload fields below are state shared by every caller of
 * uploadImages, while the other methods keep their state in each call's own callback and tag.
 */
public class TaskApi {
    /**
     * Created lazily on the first getInstance call; volatile so that the first null check, which
     * takes no lock, sees a fully built instance.
     */
    private static volatile TaskApi instance = null;
    /**
     * Static and overwritten on every getInstance call, so all later requests and the model
     * updates in getTaskCate and getAds use whichever Context was passed last.
     */
    private static Context appContext;
    /**
     * Set by uploadImages and used by uploadNext and uploadImage to report the whole batch; the
     * other methods use their own callback parameter, which hides this field.
     */
    private Logger callback;
    /**
     * Files still waiting to upload. The head at index 0 is the one in flight, and uploadImage's
     * success callback removes it when a reply arrives.
     */
    List<File> files = new ArrayList<>();
    /**
     * Server paths collected in upload order; the whole list goes to debugWithTag once files is
     * empty.
     */
    List<String> uploadedPaths = new ArrayList<>();

    File currentFile = null;
    /**
     * Tag that the finished upload batch is reported under; set by uploadImages together with
     * callback.
     */
    String tag = "";

    /**
     * Private, so instances come only from getInstance.
     */
    private TaskApi() {

    }

    /**
     * 提交任务审核图片地址
     */
    public void submitTask(final String task_id, final String review_pic, final Logger callback, final String tag) {

        // Both values are sent as strings; concatenating with "" turns a null argument into the
        // text "null" instead of throwing.
        HashMap<String, Object> params = new HashMap<>();
        params.put("task_id", task_id + "");
        params.put("review_pic", review_pic + "");
        // The builder takes the endpoint name, and params, context and the three callbacks are all
        // set on it before post() at the end sends the request.
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("submit_task");
        // Parameters pass through ParamSigner.sign before they are attached. Every method here
        // does this except getTaskCate.
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    // The code field is not checked here. Any MemberInfo that parses goes to
                    // debugWithTag, whether it reports success or failure, so the caller has to
                    // read getCode itself.
                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null) {
                        callback.debugWithTag(mb, tag);
                    } else {
                        // Reached only when Gson returns null, for example on an empty reply body,
                        // so debug receives null.
                        callback.debug(mb);
                    }
                } catch (Exception pe) {
                    // A parse failure is only printed, and the Logger hears nothing from this
                    // callback in that case.
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                // Forwards the reply text unchanged to debug.
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                // Request failures pass their arguments to Error exactly as the library supplies
                // them.
                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 获取我的任务列表
     */
    public void userTasks(final String page, final String limit, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        // page and limit are sent as strings; no range or format is checked on this side.
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("user_task");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);

                    // Code 0 counts as success. returnData is serialized back to JSON and parsed
                    // again, so that Gson builds a typed BargainModel from whatever structure
                    // getReturnData returns.
                    if (mb != null && mb.getCode() == 0) {
                        //成功
                        BargainModel res = gson.fromJson(new Gson().toJson(mb.getReturnData()), new TypeToken<BargainModel>() {
                        }.getType());
                        // Only the inner data of BargainModel goes to the caller, not the wrapper.
                        callback.debugWithTag(res.getData(), tag);

                    } else {
                        // A non-zero code sends the server's message text to debug, without the
                        // tag.
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                callback.Error(args);

            }
        });
        httpPostRequest.post();
    }

    /**
     * Every call replaces the shared Context, even when the instance already exists.
     */
    public static TaskApi getInstance(Context context) {
        appContext = context;
        // Double-checked creation: the lock is taken only while instance is still null, and the
        // second check inside it keeps two threads from each building an instance.
        if (instance == null) {
            synchronized (TaskApi.class) {
                if (instance == null) {
                    instance = new TaskApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取我领取的任务列表
     */
    public void userGetTasks(final String status, final String page, final String limit, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        // status is sent next to the paging values, converted to a string as given.
        params.put("status", "" + status);
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("user_get_task");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {
                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;
                    mb = gson.fromJson(json, MemberInfo.class);
                    // Same unwrap as userTasks, but into TasksBean; only its getData() goes to the
                    // caller under the tag.
                    if (mb != null && mb.getCode() == 0) {
                        //成功
                        TasksBean res
                                = gson.fromJson(new Gson().toJson(mb.getReturnData()), new TypeToken<TasksBean>() {
                        }.getType());
                        callback.debugWithTag(res.getData(), tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 获取任务列表
     */
    public void taskList(String page, String limit, final String cat_id, final Logger callback,
                         final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        // The sort order is fixed to 1 on every call, so callers cannot change it through this
        // method.
        params.put("sort", "" + 1);
        // cat_id is the only filter the caller controls; a null id is sent as the text "null".
        params.put("cat_id", "" + cat_id);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("task_list");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {
                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;
                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        //成功
                        BargainModel res = gson.fromJson(new Gson().toJson(mb.getReturnData()), new TypeToken<BargainModel>() {
                        }.getType());
                        // Like userTasks, only BargainModel.getData() is passed on.
                        callback.debugWithTag(res.getData(), tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 任务详情
     */
    public void taskInfo(final String task_id, final Logger callback, final String tag) {

        HashMap<String, Object> params = new HashMap<>();
        // The single task id is sent as a string in the signed map.
        params.put("task_id", "" + task_id);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("task_info");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);

                    if (mb != null && mb.getCode() == 0) {
                        //成功
                        BargainModel res = gson.fromJson(new Gson().toJson(mb.getReturnData()), new TypeToken<BargainModel>() {
                        }.getType());
                        // Unlike the list methods, this passes the whole BargainModel on, not just
                        // getData().
                        callback.debugWithTag(res, tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 审核用户任务状态
     */
    public void reviewUserTaskStatus(final String get_user_id, final String task_id, final String status, final String review_remark, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("get_user_id", "" + get_user_id);
        params.put("task_id", "" + task_id);
        params.put("status", "" + status);
        // review_remark is put as is, without the "" concatenation used for the other fields, so a
        // null remark stays null in the map rather than becoming "null".
        params.put("review_remark", review_remark);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("review_user_task_status");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);

                    if (mb != null && mb.getCode() == 0) {
                        // Success delivers only the server's message text under the tag; failure
                        // sends the same kind of text to debug.
                        callback.debugWithTag(mb.getMsg(), tag);

                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 随机推荐任务
     */
    public void randTask(final Logger callback, final String tag) {
        // Takes no arguments: an empty map still goes through ParamSigner.sign, like every other
        // signed request.
        HashMap<String, Object> params = new HashMap<>();
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("rand_task");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        // returnData is read as a JSON array of integers. A reply of any other
                        // shape throws inside the try and is only printed.
                        List<Integer> res
                                = gson.fromJson(new Gson().toJson(mb.getReturnData()), new TypeToken<List<Integer>>() {
                        }.getType());
                        callback.debugWithTag(res, tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 获取任务添加配置
     */
    public void getTaskAddConfig(int type, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        // type is an int and is converted to a string for the signed map.
        params.put("type", "" + type);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("get_task_add_config");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        // returnData is turned into a JSONObject so that its "data" array can be
                        // taken out. A missing "data" key throws JSONException, which the catch
                        // prints without calling back.
                        JSONObject obj = new JSONObject(gson.toJson(mb.getReturnData()));
                        // The array's text is then parsed by Gson into a list of GetConfigReq, and
                        // that list goes to the caller.
                        List<GetConfigReq> res
                                = gson.fromJson(obj.getJSONArray("data").toString(), new TypeToken<List<GetConfigReq>>() {
                        }.getType());
                        callback.debugWithTag(res, tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 任务投诉
     */
    public void complainTask(final String task_id, final String complain_reason, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("task_id", "" + task_id);
        // complain_reason is sent as a string, so a null reason arrives as "null".
        params.put("complain_reason", "" + complain_reason);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("complain_task");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {
                    Gson gson = new GsonFactory().create();

                    MemberInfo mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        // Success passes the server's message text to debugWithTag; the two
                        // outcomes differ only in which Logger method gets the message.
                        callback.debugWithTag(mb.getMsg(), tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 批量图片上传
     */
    public void uploadImages(List<File> list, Logger callback, String tag) {
        // Callback and tag are stored before the list is checked, so they change even when the
        // list turns out empty and nothing is sent.
        this.callback = callback;
        this.tag = tag;
        // A null or empty list returns without any callback, so the caller gets no empty result
        // for it.
        if (list == null || list.isEmpty() || list.size() <= 0) {
            return;
        }
        // The caller's list is copied into files, so later changes to that list don't affect the
        // batch. Both queues are reset before the first upload.
        files.clear();
        files.addAll(list);
        uploadedPaths.clear();
        // Starts the chain: each successful upload calls uploadNext again until files is empty.
        uploadNext();

    }

    public void getAds(final String mark, final Logger callback, final String tag) {
        // Short form that passes useCache = false to the full getAds.
        getAds(mark, false, callback, tag);
    }

    /**
     * 获取未审核任务总数
     */
    public void getTaskNotReviewNum(final Logger callback, final String tag) {
        // No arguments: an empty map is signed and posted.
        HashMap<String, Object> params = new HashMap<>();
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("get_task_not_review_num");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);

                    // On code 0 returnData is passed on without conversion, so its runtime type is
                    // whatever MemberInfo parsed it into.
                    if (mb != null && mb.getCode() == 0) {
                        //成功
                        callback.debugWithTag(mb.getReturnData(), tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * Either reports the finished batch or starts the upload of the head file; it is called once
     * by uploadImages and again after each successful upload.
     */
    private void uploadNext() {

        // An empty queue is the end condition: all collected paths go to debugWithTag under the
        // stored tag. Example: with three files, this branch runs after the third success and
        // delivers a list of three paths in input order.
        if (files == null || files.isEmpty() || files.size() <= 0) {
            callback.debugWithTag(uploadedPaths, tag);
            return;
        }
        currentFile = files.get(0);
        // A head that is null or not a regular file is neither uploaded nor removed, so the chain
        // stops at that file without any callback.
        if (currentFile != null && currentFile.isFile()) {
            uploadImage(currentFile);
        }
    }

    /**
     * Uploads one file as the multipart field "image" to "upload/image". Only a reply with code 0
     * whose returnData holds a "path" string moves the batch forward; any other reply ends the
     * batch through the caller's debug (with the server's message), and a reply without a path or
     * a failed request through its Error. The raw-string callback here does nothing.
     */
    private void uploadImage(File file) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("upload/image");
        httpPostRequest.context(appContext);
        httpPostRequest.params(ParamSigner.sign(params));
        // The file goes under the multipart field name "image", and the signed map is sent with it
        // even though it is empty.
        httpPostRequest.file("image", file);
        httpPostRequest.options(true, false);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {

                // The head is dropped as soon as any reply arrives, before parsing, so a file
                // whose reply fails is not tried again.
                files.remove(0);
                Gson gson = new GsonFactory().create();
                MemberInfo mb = gson.fromJson(json, MemberInfo.class);
                if (mb != null && mb.getCode() == 0) {
                    try {
                        // Example: returnData {"path":"a.jpg"} adds "a.jpg" to uploadedPaths and
                        // starts the next file. The order of uploadedPaths follows the input
                        // because only one upload runs at a time.
                        JSONObject object = new JSONObject(gson.toJson(mb.getReturnData()));
                        uploadedPaths.add(object.getString("path"));
                        uploadNext();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.Error(e);
                    }
                } else {
                    // When Gson yields no MemberInfo, the raw reply text is sent instead of a
                    // message.
                    callback.debug(mb != null ? mb.getMsg() : json);
                }

            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                callback.Error(args);
            }
        });

        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
            }
        });
        // Sent with upload() instead of the post() the other methods use.
        httpPostRequest.upload();
    }
    /**
     * The second parameter is both the tag returned to the caller and a switch: the value
     * "version" also runs the update check.
     */
    public void getTaskCate(final Logger callback, final String type) {
        // Uses a map of strings that is attached directly, without ParamSigner.sign; this is the
        // only request here that is not signed.
        HashMap<String, String> params = new HashMap<String, String>();
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("get_task_cate");
        httpPostRequest.params(params);
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {
                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;
                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        // The category model is parsed from returnData and saved through
                        // updateTabCate with the shared Context before any flag is read.
                        TabCateBean tabCateBean = gson.fromJson(gson.toJson(mb.getReturnData()), TabCateBean.class);
                        tabCateBean.updateTabCate(appContext);
                        // The home with the bargain hall (MainActivity1) opens when this is 1.
                        if (tabCateBean.getApp() != null && TextValidator.isNotBlank(tabCateBean.getApp().getBargain_status())) {
                            // Example: a bargain_status of " 1 " is trimmed to "1" and stores 1;
                            // any other non-blank value stores 0; a blank or missing value leaves
                            // the preference as it was.
                            PrefUtils.put("bargainshow", tabCateBean.getApp().getBargain_status().trim().equals("1") ? 1 : 0);
                        }
                        // Only the "version" tag triggers UpdateChecker, with the app section of
                        // the reply and the shared Context.
                        if(type.equals("version")){
                            UpdateChecker.init(appContext,tabCateBean.getApp());
                        }
                        // The whole TabCateBean goes back under the type string as its tag.
                        callback.debugWithTag(tabCateBean, type);
                    } else {
                        // On failure the whole reply JSON goes to debug, not just the message as
                        // in the other methods.
                        callback.debug(json);
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    public void addTask(TaskParam param, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Every TaskParam field is converted to a string with "", so a null field arrives as the
        // text "null".
        params.put("cat_id", param.getCat_id() + "");
        params.put("title", param.getTitle() + "");
        params.put("type", param.getType() + "");
        params.put("example_pic", param.getExample_pic() + "");
        params.put("word", param.getWord() + "");
        params.put("recommend_time", param.getRecommend_time() + "");
        params.put("sum_num", param.getSum_num() + "");
        params.put("once_gold", param.getOnce_gold() + "");
        params.put("expire_desc", param.getExpire_desc() + "");
        params.put("expire_time", param.getExpire_time() + "");
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("add_task");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        // The same options(true, false) call as uploadImage; getAds sets the first flag from its
        // argument instead.
        httpPostRequest.options(true, false);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {
                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;
                    mb = gson.fromJson(json, MemberInfo.class);
                    // As in submitTask and getTask, the whole MemberInfo goes to debugWithTag
                    // whatever its code, so the caller decides whether the task was added.
                    if (mb != null) {
                        callback.debugWithTag(mb, tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 任务举报
     */
    public void reportTask(final String task_id, final String report_reason, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("task_id", "" + task_id);
        // report_reason is sent as a string, so a null reason arrives as "null".
        params.put("report_reason", "" + report_reason);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("report_task");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        // Success passes the server's message text under the tag; failure sends
                        // the same kind of text to debug.
                        callback.debugWithTag(mb.getMsg(), tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 获取任务
     */
    public void getTask(final String task_id, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("task_id", "" + task_id);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("get_task");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                // The raw reply is written to the Android error log under "task_id:" before it is
                // parsed.
                Log.e("task_id:", "" + json);
                try {
                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;
                    mb = gson.fromJson(json, MemberInfo.class);
                    // The whole MemberInfo goes to the caller whatever its code, as in submitTask.
                    if (mb != null) {
                        callback.debugWithTag(mb, tag);
                    } else {
                        callback.debug(mb);
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {

                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * 获取报名用户
     */
    public void getTaskUsers(String page, String limit, String task_id, String status, final Logger callback, final String tag) {
        // All four values are sent as strings, with null ones becoming "null".
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        params.put("task_id", "" + task_id);
        params.put("status", "" + status);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("get_task_users");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        //成功
                        BargainModel res = gson.fromJson(new Gson().toJson(mb.getReturnData()), new TypeToken<BargainModel>() {
                        }.getType());
                        // Like the other list methods, only BargainModel.getData() goes to the
                        // caller.
                        callback.debugWithTag(res.getData(), tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * useCache becomes the first builder option; the second is false on every call.
     */
    public void getAds(final String mark, final boolean useCache, final Logger callback, final String tag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mark", "" + mark);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("get_ads");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.options(useCache, false);
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {

                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;

                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        // returnData is serialized again and read as a list of AdvModel.
                        List<AdvModel> res = gson.fromJson(gson.toJson(mb.getReturnData()), new TypeToken<List<AdvModel>>() {
                        }.getType());
                        // Only the "669" tag also stores the list through AdvModel.updateAdvModel;
                        // every tag, including that one, still gets the list through debugWithTag.
                        if (tag.equals("669")) {
                            // A new AdvModel wraps the list only so that updateAdvModel can be
                            // called with the shared Context.
                            AdvModel advModel = new AdvModel();
                            advModel.setAdvlist(res);
                            advModel.updateAdvModel(appContext);
                        }

                        callback.debugWithTag(res, tag);
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }

    /**
     * Takes no tag, so the result comes back under an empty tag.
     */
    public void getArticle(final String article_id, final Logger callback) {
        HashMap<String, Object> params = new HashMap<>();
        // article_id is put as is, so a null id stays null in the map instead of becoming "null".
        params.put("article_id", article_id);
        HttpRequest.Builder httpPostRequest = new HttpRequest.Builder("get_article");
        httpPostRequest.params(ParamSigner.sign(params));
        httpPostRequest.context(appContext);
        httpPostRequest.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                try {
                    Gson gson = new GsonFactory().create();
                    MemberInfo mb = null;
                    mb = gson.fromJson(json, MemberInfo.class);
                    if (mb != null && mb.getCode() == 0) {
                        //成功
                        Article res = gson.fromJson(gson.toJson(mb.getReturnData()), Article.class);
                        callback.debugWithTag(res, "");
                    } else {
                        callback.debug(mb.getMsg());
                    }
                } catch (Exception pe) {
                    pe.printStackTrace();
                } finally {
                }
            }
        });
        httpPostRequest.stringCallback(new StringCallback() {
            @Override
            public void onResult(String responseString) {
                callback.debug(responseString);
            }
        });
        httpPostRequest.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                callback.Error(args);
            }
        });
        httpPostRequest.post();
    }
}
