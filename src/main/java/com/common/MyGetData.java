/*
 * Builds fixed in-memory sample lists with no I/O: a two-level list of groups, each holding child
 * rows, and a short list of banner entries with id, title and image.
 */
package com.common;

import com.rendador.BannerPic_bean;
import com.rendador.childbean;
import com.rendador.mmGroupBean;

import java.util.ArrayList;

public class MyGetData {

    //获取测试数据
    public static ArrayList<mmGroupBean> getData() {

        ArrayList<mmGroupBean> list =new ArrayList<>();
        // Runs for i = 0..15 inclusive, giving 16 groups, each marked expanded; group 2, for
        // example, gets title "第2组开头" and info "第2组结尾".
        for (int i = 0; i <= 15; i++) {

            mmGroupBean groupBean=new mmGroupBean();
            groupBean.setId(i);
            groupBean.setTitle("第"+i+"组开头");
            groupBean.setInfo("第"+i+"组结尾");
            groupBean.setZhankai_state(true);

            ArrayList<childbean> list2 =new ArrayList<>();
            // Each group gets 6 children (j = 0..5), so 96 children in all; child 3 of group 2 has
            // name "2姓名3" and sex "2男3".
            for (int j = 0; j <= 5; j++) {
                childbean bean=new childbean();
                bean.setName(i+"姓名"+j);
                bean.setSex(i+"男"+j);
                list2.add(bean);
            }

            groupBean.setChildbean(list2);
            list.add(groupBean);
        }

        return list;
    }


    //获取测试数据
    public static ArrayList<BannerPic_bean> banner_pic_list() {
        ArrayList<BannerPic_bean> list=new ArrayList<>();

        // The loop covers i = 0..3, so one of the four branches always matches and each of the 4
        // beans gets an image. Every branch assigns the same string, while id and title follow i,
        // e.g. "图片2".
        for (int i = 0; i <=3; i++) {
            BannerPic_bean bean=new BannerPic_bean();

            if (i==0) {
                bean.setImg("http://images.example/upload/detail/20190328/20190328085723264.png");
            }else if (i==1) {
                bean.setImg("http://images.example/upload/detail/20190328/20190328085723264.png");
            }else if (i==2) {
                bean.setImg("http://images.example/upload/detail/20190328/20190328085723264.png");
            }else if (i==3){
                bean.setImg("http://images.example/upload/detail/20190328/20190328085723264.png");
            }

            bean.setId(i);
            bean.setTitle("图片"+i);
            list.add(bean);
        }


        return list;
    }
}
