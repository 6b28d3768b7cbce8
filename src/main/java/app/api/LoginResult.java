/*
 * Holds a login response, made of a numeric uid, username, token, avatar and group name, with
 * value equality over all five fields, a matching hashCode and a readable text form.
 */
package app.api;

import androidx.emoji2.text.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResult {
    public final String avatar;
    public final String groupName;
    public final String token;
    public final int uid;
    public final String username;

    public LoginResult(int uid, String username, String token, String avatar, String groupName) {
        this.uid = uid;
        this.username = username;
        this.token = token;
        this.avatar = avatar;
        this.groupName = groupName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResult)) {
            return false;
        }
        LoginResult loginResult = (LoginResult) obj;
        return this.uid == loginResult.uid && Intrinsics.areEqual(this.username, loginResult.username) && Intrinsics.areEqual(this.token, loginResult.token) && Intrinsics.areEqual(this.avatar, loginResult.avatar) && Intrinsics.areEqual(this.groupName, loginResult.groupName);
    }

    public final int hashCode() {
        // The fields are combined in the order equals compares them: the uid's hash times 31
        // first, then username, token and avatar, with groupName's hash added last.
        return this.groupName.hashCode() + w_2.c(w_2.c(w_2.c(Integer.hashCode(this.uid) * 31, 31, this.username), 31, this.token), 31, this.avatar);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LoginResult(uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", groupname=");
        // The label printed here is groupname in lower case while the field is groupName, so
        // anything that reads these strings must match that spelling.
        return w_2.m(sb, this.groupName, ")");
    }
}
