package com.melrivel.gushici.entity;

import java.util.List;

/**
 * A poem's detail: the poem, its translations and notes, its appreciations, and for a famous line
 * the line itself.
 */
public class GSCShiDetailModel {
    public GushiEntity tb_gushiwen;
    public GushiEntity tb_mingju;
    public Fanyis tb_fanyis;
    public Shangxis tb_shangxis;

    public static class Fanyis {
        public List<Fanyi> fanyis;
    }

    public static class Fanyi {
        private String yiwen;
        private String zhushi;

        public String getYiwen() {
            return yiwen;
        }

        public String getZhushi() {
            return zhushi;
        }
    }

    public static class Shangxis {
        public List<GushiEntity> shangxis;
    }
}
