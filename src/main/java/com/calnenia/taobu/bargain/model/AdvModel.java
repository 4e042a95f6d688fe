/*
 * Holds one advertisement record, with an optional nested list of further records, and persists it
 * as a single string through SerialCache. updateAdvModel turns the object into Java serialization
 * bytes, maps each byte to one ISO-8859-1 character and URL-encodes the result; getAdvModel
 * reverses those steps. A missing, blank or unreadable stored string yields an empty AdvModel, and
 * an unreadable one is also cleared. AdvModelIsEmpty therefore tests for a stored record by
 * checking for an id of zero.
 */
package com.calnenia.taobu.bargain.model;

import android.content.Context;
import android.util.Log;

import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.SerialCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the whole object graph, advlist and its entries included, can pass through
 * ObjectOutputStream. Any list given to setAdvlist must itself be Serializable, or saving fails
 * inside the try and nothing is stored.
 */
public class AdvModel implements Serializable {

    private int id;
    private String title;
    private String thumb;
    private String link;
    private int status;
    private int article_id;
    private String model_link;
    private int type;
    private String created_at;
    private String updated_at;
    private int sort;
    private int adsense_id;
    private List<AdvModel> advlist;

    public AdvModel() {
    }

    public int getAdsense_id() {
        return adsense_id;
    }

    public List<AdvModel> getAdvlist() {
        return advlist;
    }

    public int getArticle_id() {
        return article_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getModel_link() {
        return model_link;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAdsense_id(int adsense_id) {
        this.adsense_id = adsense_id;
    }

    public void setAdvlist(List<AdvModel> advlist) {
        this.advlist = advlist;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setModel_link(String model_link) {
        this.model_link = model_link;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    // -- serial begin -------
    public void updateAdvModel(Context context) {
        try {
            SerialCache.saveAdv(context, serialize(AdvModel.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearAdvModel(Context context) {
        try {
            SerialCache.clearAdv(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deserializes afresh on every call, so each call returns a new object. Changes made to it
     * persist only after updateAdvModel.
     */
    public static AdvModel getAdvModel(Context context) {
        String str = SerialCache.loadAdv(context);
        if (TextValidator.isNotBlank(str)) {
            try {
                return deSerialization(str);
            } catch (Exception e) {
                e.printStackTrace();
                // The unreadable string is removed so the next load does not fail the same way.
                clearAdvModel(context);
                Log.d("serial", String.valueOf(e.getMessage()));
                return new AdvModel(context);
            }
        }
        return new AdvModel(context);
    }
    /**
     * Uses id 0, the int default, as the empty marker, so a stored record whose id is 0 also reads
     * as empty.
     */
    public static boolean AdvModelIsEmpty(Context context) {
        return getAdvModel(context).getId() == 0;
    }
    private static String serialize(AdvModel model) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(model);
        // ISO-8859-1 maps each byte value 0 to 255 to the char of the same value, so every byte
        // survives the trip through a String; for example, byte 0xAC becomes char U+00AC.
        String serStr = baos.toString("ISO-8859-1");
        // URL-encoding turns those chars into printable text; char U+00AC is written as %C2%AC,
        // its UTF-8 bytes.
        serStr = java.net.URLEncoder.encode(serStr, "UTF-8");
        oos.close();
        baos.close();
        Log.d("serial", "serialize str =" + serStr);
        return serStr;
    }

    private static AdvModel deSerialization(String str) throws IOException,
            ClassNotFoundException {
        // Reverses the two steps: %C2%AC decodes back to U+00AC, and getBytes with ISO-8859-1
        // restores byte 0xAC.
        String redStr = java.net.URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream bais = new ByteArrayInputStream(
                redStr.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The cast throws ClassCastException if the stream holds another type, and getAdvModel
        // catches it like any other failure.
        AdvModel model = (AdvModel) ois.readObject();
        ois.close();
        bais.close();
        return model;
    }

    /**
     * The context is ignored, so this builds the same empty object as the no-argument constructor.
     */
    public AdvModel(Context context) {
    }
}
