/*
 * Collects login fields in a LinkedHashMap and renders them as one JSON object, so keys appear in
 * the order they were first set. Setting a field again replaces its value in place, and a field
 * that was never set is left out.
 */
package com.nirvana.channelagent;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** A channel login as the game receives it: JSON of AccountId, Token and TimeStamp. */
public class LoginData {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void SetAccountId(String accountId) {
        fields.put("AccountId", accountId);
    }

    public void SetToken(String token) {
        fields.put("Token", token);
    }

    public void SetTimeStamp(String timeStamp) {
        fields.put("TimeStamp", timeStamp);
    }

    @Override
    public String toString() {
        return new JSONObject(fields).toString();
    }
}
