/*
 * Holds a parsed detail response: an integer code plus a Datail that pairs one item record with
 * one shop record. All fields are public and there are no methods, so callers read and write them
 * directly and nothing validates or defaults them. The types nest as inner classes three levels
 * deep, so each level has to be created through an instance of the level above.
 */
package com.shop.bean.home;

import java.util.List;

public class HomeDatail {


    public int code;
    public Datail data;
    /**
     * Either dto field is null until assigned, so code that reads data.itemDto.x must check each
     * step for null.
     */
    public class Datail
    {
        public ItemDatail itemDto;
        public ShopDatail shopDto;
        public class ShopDatail
        {
            public int ac;
            public int bonus;
            public String city;
            public String desc;
            public int fc;
            public String id;
            public List<String> itemPic;
            public String job;
            public String pic;
            public int stock;
            public String title;
            public String ui;
            public List<String> usertTags;
            public double ye;
            public int youhuiquan;
        }


        public class ItemDatail
        {
            public int binu;
            public int days7Reback;
            public String desc;
            public int df;
            public int discount;
            public int dt;
            public int flex;
            public double fp;
            public int hasSold;
            public String heigth;
            public String ibt;
            public String ide;
            public String img;
            public List<String> imgs;
            public String intro;
            public int isCollection;
            public int isXianshigou;
            public String it;
            public String itemId;
            public int itemStock;
            public String jiankuan;
            public String length;
            public int like;
            /**
             * Each MateriaSpec pairs a materia string with a materiaPer string. The list itself is
             * null until assigned.
             */
            public List<MateriaSpec> materiaSpec;
            public double mp;
            public int oldNew;
            public int os;
            public int osDay;
            public int osDeal;
            public String pic;
            public int picShowType;
            public int quanxinOrErshou;
            public String showBrandSizeUrl;
            public String sizeToken;
            public String skuId;

            public double sp;
            public List<String> tags;
            public String tunwei;
            public String userid;
            public String width;
            public String xiegengao;
            public int xinjiu;

            /**
             * This class is declared among ItemDatail's fields, but xiongwei through yichang below
             * still belong to ItemDatail, not to MateriaSpec.
             */
            public class MateriaSpec
            {
                public String materia;
                public String materiaPer;
            }
            public String xiongwei;
            public String xiuchang;

            public double xp;
            public String yaowei;
            public String yichang;
        }
    }
}
