/*
 * Callback that hands back the UserInfor record a user has picked.
 */
package com.minotix.heclass.xinterface;

import com.minotix.heclass.greendaobean.UserInfor;

public interface OnChooseUser {
    void onChooseSuccess(UserInfor userInfor);
}
