/*
 * Reply body whose data is a User holding the session token, the uuid and the profile fields. User
 * has only getters, so its values come from whatever fills the parsed reply. sex is an int and
 * reads 0 when never set.
 */
package cn.com.ixdato.yxzc.passenger.login;

import com.cynemex.library.net.BaseResponse;

/**
 * 登录结果：会话令牌与用户资料
 */
public class LoginBean extends BaseResponse {
    private User data;

    public User getData() {
        return data;
    }

    public static class User {
        private String tokenId;
        private String uuid;
        private String face;
        private String nickname;
        private String realName;
        private int sex;
        private String mobile;
        private String email;

        public String getTokenId() {
            return tokenId;
        }

        public String getUuid() {
            return uuid;
        }

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealName() {
            return realName;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }
    }
}
