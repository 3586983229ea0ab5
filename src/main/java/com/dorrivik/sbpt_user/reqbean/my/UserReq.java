/*
 * Collects profile fields for the fixed saveUserInfo command: uid, nickname, first and last name,
 * grand, birth, email, postcode and address. All of them are plain strings that their setters
 * store unchanged, so formats such as the birth date or the email are not checked here, and a
 * field that is never set stays null.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class UserReq {
    private String cmd = "saveUserInfo";
    private String uid;
    private String nickname;
    private String firstname;
    private String lastname;
    private String grand;
    private String birth;
    private String email;
    private String postcode;
    private String address;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setGrand(String grand) {
        this.grand = grand;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
