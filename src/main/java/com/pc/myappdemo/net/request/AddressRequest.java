/*
 * Wraps the address-book calls. Every request adds customerId and sessionId, read from
 * UserMananger through the application instance at call time, so they reflect whoever is stored at
 * that moment. Listing and deletion return raw response text. Add and modify share saveAddress and
 * return a parsed MsgResult.
 */
package com.pc.myappdemo.net.request;

import com.pc.myappdemo.TakeoutApplication;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.HttpUrls;

import java.util.HashMap;

public class AddressRequest extends BaseRequest {
    public static void getAddressList(Callback<String> cb) {
        HashMap<String, String> param = new HashMap<>();
        param.put("customerId", UserMananger.getUserId(TakeoutApplication.getInstance()));
        param.put("sessionId", UserMananger.getUserSession(TakeoutApplication.getInstance()));
        requestPostNoCache("https://www.takeout.example/takeout/addressService", param, cb);
    }

    public static void deleteAddress(String addrId, Callback<String> cb) {
        HashMap<String, String> param = new HashMap<>();
        param.put("address_id", addrId);
        param.put("customerId", UserMananger.getUserId(TakeoutApplication.getInstance()));
        param.put("sessionId", UserMananger.getUserSession(TakeoutApplication.getInstance()));
        requestPostNoCache("https://www.takeout.example/takeout/addressService/DelAddress", param, cb);
    }

    public static void addAddress(String address, String telephone, String isDefault, Callback<MsgResult> cb) {
        // Passes a null addrId, which makes saveAddress leave out the address_id field so the
        // request describes a new entry.
        saveAddress(HttpUrls.ADDRESS_ADD_URL, null, address, telephone, isDefault, cb);
    }

    public static void modifyAddress(String addrId, String address, String telephone, String isDefault,
                                     Callback<MsgResult> cb) {
        saveAddress(HttpUrls.ADDRESS_MODIFY_URL, addrId, address, telephone, isDefault, cb);
    }

    private static void saveAddress(String url, String addrId, String address, String telephone,
                                    String isDefault, Callback<MsgResult> cb) {
        HashMap<String, String> param = new HashMap<>();
        // address_id is sent only for a modify. For example, modifyAddress("7", ...) adds
        // address_id=7, while addAddress sends none. Otherwise the two paths send the same fields
        // and differ only by URL.
        if (addrId != null) {
            param.put("address_id", addrId);
        }
        param.put("address", address);
        param.put("telephone", telephone);
        param.put("isDefault", isDefault);
        param.put("customerId", UserMananger.getUserId(TakeoutApplication.getInstance()));
        param.put("sessionId", UserMananger.getUserSession(TakeoutApplication.getInstance()));
        requestMsgResultPost(url, param, cb);
    }
}
