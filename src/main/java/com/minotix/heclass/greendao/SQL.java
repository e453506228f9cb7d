package com.minotix.heclass.greendao;

import com.minotix.heclass.greendao.gen.ChatDao;
import com.minotix.heclass.greendao.gen.ChatGroupDao;
import com.minotix.heclass.greendao.gen.CoursesDao;
import com.minotix.heclass.greendao.gen.DaoSession;
import com.minotix.heclass.greendao.gen.MessageGroupDao;
import com.minotix.heclass.greendao.gen.TeachersDao;
import com.minotix.heclass.greendao.gen.UserInforDao;
import com.minotix.heclass.greendaobean.Chat;
import com.minotix.heclass.greendaobean.ChatGroup;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.greendaobean.MessageGroup;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.greendaobean.UserInfor;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * The local cache: the logged-in user, message and chat groups, chat messages, teachers and the
 * recommended courses. Lists come back in the order they were stored (chats: newest first).
 * A set call replaces the stored rows; a null list leaves them as they are.
 */
public class SQL {
    private static SQL instance;

    private SQL() {
    }

    public static synchronized SQL getInstance() {
        if (instance == null) {
            instance = new SQL();
        }
        return instance;
    }

    private DaoSession session() {
        return GreenDaoManager.getInstance().getDaoSession();
    }

    private <T> void replaceAll(final AbstractDao<T, Long> dao, final List<T> list) {
        if (list == null) return;
        session().runInTx(new Runnable() {
            @Override
            public void run() {
                dao.deleteAll();
                dao.insertOrReplaceInTx(list);
            }
        });
    }

    /*============ UserInfor ============*/

    /**
     * @return the logged-in user, or null
     */
    public UserInfor getUserInfor() {
        List<UserInfor> list = session().getUserInforDao().queryBuilder().limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void setUserInfor(UserInfor userInfor) {
        UserInforDao dao = session().getUserInforDao();
        dao.deleteAll();
        dao.insert(userInfor);
    }

    public void updateUserInfor(UserInfor userInfor) {
        session().getUserInforDao().update(userInfor);
    }

    public void delUserInfor() {
        session().getUserInforDao().deleteAll();
    }

    /*============ MessageGroup ============*/

    public List<MessageGroup> getMessageGroup() {
        return session().getMessageGroupDao().queryBuilder()
                .orderAsc(MessageGroupDao.Properties.LocalId).list();
    }

    public void setMessageGroup(List<MessageGroup> groups) {
        replaceAll(session().getMessageGroupDao(), groups);
    }

    public void delMessageGroup() {
        session().getMessageGroupDao().deleteAll();
    }

    /*============ ChatGroup ============*/

    public List<ChatGroup> getChatGroup() {
        return session().getChatGroupDao().queryBuilder()
                .orderAsc(ChatGroupDao.Properties.LocalId).list();
    }

    public void setChatGroup(List<ChatGroup> groups) {
        replaceAll(session().getChatGroupDao(), groups);
    }

    public void delChatGroup() {
        session().getChatGroupDao().deleteAll();
    }

    /*============ Chat ============*/

    /**
     * @return the stored messages of the group, newest first (by time, then by storing order)
     */
    public List<Chat> getChat(String groupKey) {
        return session().getChatDao().queryBuilder()
                .where(ChatDao.Properties.Group.eq(groupKey))
                .orderDesc(ChatDao.Properties.Time, ChatDao.Properties.LocalId)
                .list();
    }

    /**
     * Stores the messages; a message whose key is already stored replaces it.
     */
    public void addChat(List<Chat> chats) {
        if (chats == null) return;
        session().getChatDao().insertOrReplaceInTx(chats);
    }

    public void addChat(Chat chat) {
        session().getChatDao().insertOrReplace(chat);
    }

    public void delChatAll() {
        session().getChatDao().deleteAll();
    }

    /*============ Teachers ============*/

    public List<Teachers> getTeachersLimt6() {
        return session().getTeachersDao().queryBuilder()
                .orderAsc(TeachersDao.Properties.LocalId).limit(6).list();
    }

    public void setTeachers(List<Teachers> teachers) {
        replaceAll(session().getTeachersDao(), teachers);
    }

    /**
     * Adds the teachers; a teacher whose key is already stored replaces it.
     */
    public void addTeachers(List<Teachers> teachers) {
        if (teachers == null) return;
        session().getTeachersDao().insertOrReplaceInTx(teachers);
    }

    /*============ Courses ============*/

    public List<Courses> getCourses() {
        return session().getCoursesDao().queryBuilder()
                .orderAsc(CoursesDao.Properties.LocalId).list();
    }

    public void setCourses(List<Courses> courses) {
        replaceAll(session().getCoursesDao(), courses);
    }
}
