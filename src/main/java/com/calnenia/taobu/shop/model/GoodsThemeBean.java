/*
 * Read-only holder for a goods theme sent by the server: an id, a name and a picture url, exposed
 * through getters only.
 */
package com.calnenia.taobu.shop.model;

import java.io.Serializable;

public class GoodsThemeBean implements Serializable {
    private String id;
    private String name;
    private String image_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }
}
