// Stand-in for the QuickSDK channel SDK's order: the fields as given, for the log.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public String getCpOrderID() {
        return (String) fields.get("cpOrderID");
    }

    public void setCpOrderID(String value) {
        fields.put("cpOrderID", value);
    }

    public void setGoodsName(String value) {
        fields.put("goodsName", value);
    }

    public void setCount(int value) {
        fields.put("count", value);
    }

    public void setAmount(int value) {
        fields.put("amount", value);
    }

    public void setGoodsDesc(String value) {
        fields.put("goodsDesc", value);
    }

    public void setExtrasParams(String value) {
        fields.put("extrasParams", value);
    }

    public void setGoodsID(String value) {
        fields.put("goodsID", value);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
