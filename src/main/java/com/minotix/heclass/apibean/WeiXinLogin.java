package com.minotix.heclass.apibean;

import com.minotix.heclass.greendaobean.UserInfor;
import java.util.List;

/**
 * WeChat login reply: the accounts bound to the WeChat user, and its unionId.
 */
public class WeiXinLogin {
    private List<UserInfor> users;
    private String unionId;

    public List<UserInfor> getUsers() {
        return users;
    }

    public String getUnionId() {
        return unionId;
    }
}
