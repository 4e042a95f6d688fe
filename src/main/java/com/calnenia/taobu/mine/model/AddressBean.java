/*
 * Read-only holder: it has only getters and no constructor that takes values. Its private fields
 * are filled only by reflection, as a JSON mapper does, and otherwise stay null and false.
 */
package com.calnenia.taobu.mine.model;

/**
 * A delivery address: receiver, phone, district and street address; ischoose marks the default one.
 */
public class AddressBean {
    private String name;
    private String phone;
    private String district;
    private String address;
    private boolean ischoose;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public boolean isIschoose() {
        return ischoose;
    }
}
