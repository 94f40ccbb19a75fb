package com.pc.myappdemo.net.request;

import com.pc.myappdemo.TakeoutApplication;
import com.pc.myappdemo.models.account.UserMananger;

import java.util.HashMap;

public class AddressRequest extends BaseRequest {
    public static void getAddressList(Callback<String> cb) {
        HashMap<String, String> param = new HashMap<>();
        param.put("customerId", UserMananger.getUserId(TakeoutApplication.getInstance()));
        param.put("sessionId", UserMananger.getUserSession(TakeoutApplication.getInstance()));
        requestPostNoCache("http://www.takeout.example/takeout/addressService", param, cb);
    }

    public static void deleteAddress(String addrId, Callback<String> cb) {
        HashMap<String, String> param = new HashMap<>();
        param.put("address_id", addrId);
        param.put("customerId", UserMananger.getUserId(TakeoutApplication.getInstance()));
        param.put("sessionId", UserMananger.getUserSession(TakeoutApplication.getInstance()));
        requestPostNoCache("http://www.takeout.example/takeout/addressService/DelAddress", param, cb);
    }
}
