/*
 * Sets up a classroom screen and drives its lifecycle. initView puts the room name on the title
 * bar, lays an eye-protection overlay over the layout and attaches the whiteboard. initData builds
 * a ClassContext from the intent's extras, with the local user as a student, and enters the room.
 * The context answers through onClassJoined, which gives the board its pages and hands the users
 * to the subclass's showUsers. The title bar's toggle and close button come back through
 * onEyeProtection and onClose, and back goes to onClose, so the screen ends only after leaving is
 * answered.
 */
package com.zensalin.zk.agora.classroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.fragment.WhiteBoardFragment;
import com.zensalin.zk.agora.classroom.strategy.context.ClassContext;
import com.zensalin.zk.agora.classroom.strategy.context.ClassContextFactory;
import com.zensalin.zk.agora.classroom.widget.TitleView;
import com.zensalin.zk.agora.service.bean.response.RoomRes;
import com.zensalin.zk.agora.widget.EyeProtection;
import com.zensalin.zk.app.android.base.BaseActivity;

import java.util.List;

/**
 * What every classroom screen shares: the title bar, the whiteboard, eye protection, entering the
 * room as the student on opening and leaving it on close or back.
 */
public abstract class BaseClassActivity extends BaseActivity implements ClassContext.ClassEventListener, TitleView.OnTitleListener {
    /**
     * Intent extra keys read by initView and initData; a caller starting a classroom screen must
     * supply them.
     */
    public static final String USER_NAME = "userName";
    public static final String USER_UUID = "userUuid";
    public static final String ROOM_NAME = "roomName";
    public static final String ROOM_UUID = "roomUuid";
    public static final String CLASS_TYPE = "classType";

    TitleView title_view;
    FrameLayout layout_whiteboard;
    FrameLayout layout_share_video;

    protected ClassContext classContext;
    protected WhiteBoardFragment whiteBoardFragment;
    private EyeProtection.EyeProtectionView eyeProtectionView;

    @Override
    protected void initView() {
        title_view.setTitle(getIntent().getStringExtra(ROOM_NAME));
        title_view.setOnTitleListener(this);
        eyeProtectionView = new EyeProtection.EyeProtectionView(this);
        // Added after the content layout and matching the parent, so the overlay covers the whole
        // screen.
        addContentView(eyeProtectionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showEyeProtection(EyeProtection.isNeedShow());
        whiteBoardFragment = new WhiteBoardFragment();
        addFragment(layout_whiteboard.getId(), whiteBoardFragment);
    }

    @Override
    protected void initData() {
        User local = new User(getIntent().getStringExtra(USER_UUID), getIntent().getStringExtra(USER_NAME), User.ROLE_STUDENT);
        // A missing class type falls back to 1, and the factory picks the ClassContext kind from
        // that value.
        classContext = new ClassContextFactory(this).getClassContext(getIntent().getIntExtra(CLASS_TYPE, 1),
                getIntent().getStringExtra(ROOM_UUID), local);
        classContext.setClassEventListener(this);
        classContext.joinClass();
    }

    public ClassContext getClassContext() {
        return classContext;
    }

    protected void addFragment(int containerId, Fragment fragment) {
        // commitNow attaches the fragment before returning, so isAdded is already true afterwards;
        // SmallClassActivity.showTab relies on this.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
    }

    /** The room is entered: the board gets its pages, the screen its users. */
    @Override
    public void onClassJoined(RoomRes room, User teacher, List<User> students) {
        // The join reply can arrive after the screen has closed, and then the board and views are
        // left alone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        whiteBoardFragment.initBoard(room.boardPages);
        // A room without a teacher gives an empty name rather than null.
        showUsers(teacher == null ? "" : teacher.userName, students);
    }

    /** Shows the teacher's and the students' video seats and adds the screen's panels. */
    protected abstract void showUsers(String teacherName, List<User> students);

    private void showEyeProtection(boolean show) {
        eyeProtectionView.setVisibility(show ? View.VISIBLE : View.GONE);
        title_view.setEyeProtection(show);
    }

    @Override
    public void onEyeProtection(boolean show) {
        EyeProtection.setNeedShow(show);
        showEyeProtection(show);
    }

    @Override
    public void onClose() {
        // leaveClass runs finish after the service answers, on failure too, so a close or back
        // press closes the screen either way.
        classContext.leaveClass(this::finish);
    }

    @Override
    public void onBackPressed() {
        onClose();
    }
}
