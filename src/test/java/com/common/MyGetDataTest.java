/*
 * Checks the fixed sample data MyGetData builds: the size of the group list, one group's title,
 * info and boolean flag, and the generated names of its children. It also checks the banner list's
 * ids, titles and image suffix. Values embed their indexes, so child 3 of group 2 is named "2姓名3".
 */
package com.common;

import com.rendador.BannerPic_bean;
import com.rendador.mmGroupBean;

import java.util.List;

import org.junit.Test;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyGetDataTest extends AppTest {

    /** 16 open groups of 6 children each, and 4 banner pictures. */
    @Test
    public void buildsTheTestLists() {
        List<mmGroupBean> groups = MyGetData.getData();
        assertEquals(16, groups.size());
        mmGroupBean group = groups.get(2);
        assertEquals("第2组开头", group.getTitle());
        assertEquals("第2组结尾", group.getInfo());
        assertTrue(group.isZhankai_state());
        assertEquals(6, group.getChildbean().size());
        assertEquals("2姓名3", group.getChildbean().get(3).getName());
        assertEquals("2男3", group.getChildbean().get(3).getSex());

        List<BannerPic_bean> pics = MyGetData.banner_pic_list();
        assertEquals(4, pics.size());
        assertEquals(3, pics.get(3).getId());
        assertEquals("图片3", pics.get(3).getTitle());
        assertTrue(pics.get(3).getImg().endsWith(".png"));
    }
}
