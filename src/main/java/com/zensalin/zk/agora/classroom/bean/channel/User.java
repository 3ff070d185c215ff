package com.zensalin.zk.agora.classroom.bean.channel;

/**
 * A user in a classroom: role 1 is the teacher, 2 a student; handUp is a student's raised hand.
 */
public class User {
    public static final int ROLE_TEACHER = 1;
    public static final int ROLE_STUDENT = 2;

    public String userUuid;
    public String userName;
    public int role;
    public boolean handUp;

    public User(String userUuid, String userName, int role) {
        this.userUuid = userUuid;
        this.userName = userName;
        this.role = role;
    }
}
