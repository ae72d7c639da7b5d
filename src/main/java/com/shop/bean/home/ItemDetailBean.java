/*
 * Carries one item's detail fields and moves them between Android components as a Parcelable.
 * writeToParcel writes every field in one fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR is the entry point Android uses to rebuild single instances and
 * arrays. The nested MateriaSpec follows the same pattern for its two strings and travels inside
 * the item's parcel as a typed list. A parcel carries no field names, so the write method, the
 * read constructor and the field types must always change together.
 */
package com.shop.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailBean implements Parcelable {
    public int binu;
    public String desc;
    public int discount;
    public int dt;
    public int flex;
    public float fp;
    public String heigth;
    public String ibt;
    public String ide;
    public String img;
    public ArrayList<String> imgs;
    public String it;
    public String itemId;
    public String jiankuan;
    public String length;
    public int like;
    /**
     * The element type must be Parcelable, because writeTypedList writes each entry through
     * MateriaSpec.writeToParcel.
     */
    public List<MateriaSpec> materiaSpec;
    public int itemStock;
    public float mp;
    public int os;
    public int osDay;
    public int osDeal;
    public String pic;
    public int picShowType;
    public int isXianshigou;
    public String sizeToken;
    public String skuId;
    public float sp;
    public List<String> tags;
    public String tunwei;
    public String userid;
    public String width;
    public String xiegengao;
    public int xinjiu;
    public String xiongwei;
    public String xiuchang;
    public double xp;
    public String yaowei;
    public String yichang;
    public int isCollection;
    public int days7Reback;
    public int oldNew;
    public int quanxinOrErshou;
    public String intro;
    public int df;
    public String showBrandSizeUrl;

    /**
     * It is a static nested class, so it can declare the static CREATOR field and be built from a
     * parcel without an outer ItemDetailBean.
     */
    public static class MateriaSpec implements Parcelable {
        public String materia;
        public String materiaPer;

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the reads in MateriaSpec(Parcel): materia first, then
            // materiaPer.
            dest.writeString(this.materia);
            dest.writeString(this.materiaPer);
        }

        public MateriaSpec() {
        }

        protected MateriaSpec(Parcel in) {
            this.materia = in.readString();
            this.materiaPer = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR when unparceling. The outer constructor
         * also passes it to createTypedArrayList, so it must keep this name and stay public
         * static.
         */
        public static final Creator<MateriaSpec> CREATOR = new Creator<MateriaSpec>() {
            @Override
            public MateriaSpec createFromParcel(Parcel source) {
                return new MateriaSpec(source);
            }

            @Override
            public MateriaSpec[] newArray(int size) {
                // Returns an array of nulls, sized for the caller to fill.
                return new MateriaSpec[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These five fields are declared after describeContents but are written and read last, in the
     * order hasSold, manjian, givebonus, freeshipping, shareShortUrl. The method bodies set the
     * parcel order, not the declarations.
     */
    public String freeshipping;

    public String givebonus;

    public int hasSold;
    public String manjian;
    public String shareShortUrl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must use the same width as its matching read. fp, mp and sp go as floats and
        // xp as a double, so writing a float field with writeInt would misalign every later read.
        // A null String is written and read back as null.
        dest.writeInt(this.binu);
        dest.writeString(this.desc);
        dest.writeInt(this.discount);
        dest.writeInt(this.dt);
        dest.writeInt(this.flex);
        dest.writeFloat(this.fp);
        dest.writeString(this.heigth);
        dest.writeString(this.ibt);
        dest.writeString(this.ide);
        dest.writeString(this.img);
        // writeStringList takes any List, so both ArrayList imgs and List tags fit. A null list
        // round-trips as null through createStringArrayList.
        dest.writeStringList(this.imgs);
        dest.writeString(this.it);
        dest.writeString(this.itemId);
        dest.writeString(this.jiankuan);
        dest.writeString(this.length);
        dest.writeInt(this.like);
        // Each element is written by MateriaSpec.writeToParcel and rebuilt with
        // MateriaSpec.CREATOR in the constructor.
        dest.writeTypedList(this.materiaSpec);
        dest.writeInt(this.itemStock);
        dest.writeFloat(this.mp);
        dest.writeInt(this.os);
        dest.writeInt(this.osDay);
        dest.writeInt(this.osDeal);
        dest.writeString(this.pic);
        dest.writeInt(this.picShowType);
        dest.writeInt(this.isXianshigou);
        dest.writeString(this.sizeToken);
        dest.writeString(this.skuId);
        dest.writeFloat(this.sp);
        dest.writeStringList(this.tags);
        dest.writeString(this.tunwei);
        dest.writeString(this.userid);
        dest.writeString(this.width);
        dest.writeString(this.xiegengao);
        dest.writeInt(this.xinjiu);
        dest.writeString(this.xiongwei);
        dest.writeString(this.xiuchang);
        dest.writeDouble(this.xp);
        dest.writeString(this.yaowei);
        dest.writeString(this.yichang);
        dest.writeInt(this.isCollection);
        dest.writeInt(this.days7Reback);
        dest.writeInt(this.oldNew);
        dest.writeInt(this.quanxinOrErshou);
        dest.writeString(this.intro);
        dest.writeInt(this.df);
        dest.writeString(this.showBrandSizeUrl);
        dest.writeInt(this.hasSold);
        dest.writeString(this.manjian);
        dest.writeString(this.givebonus);
        dest.writeString(this.freeshipping);
        dest.writeString(this.shareShortUrl);
    }

    public ItemDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. If the discount and dt lines
     * were swapped on only one side, each value would land in the other's field with no error
     * raised.
     */
    protected ItemDetailBean(Parcel in) {
        this.binu = in.readInt();
        this.desc = in.readString();
        this.discount = in.readInt();
        this.dt = in.readInt();
        this.flex = in.readInt();
        this.fp = in.readFloat();
        this.heigth = in.readString();
        this.ibt = in.readString();
        this.ide = in.readString();
        this.img = in.readString();
        // This builds a new ArrayList, which matches imgs being declared as ArrayList; tags,
        // declared as List, accepts it too.
        this.imgs = in.createStringArrayList();
        this.it = in.readString();
        this.itemId = in.readString();
        this.jiankuan = in.readString();
        this.length = in.readString();
        this.like = in.readInt();
        // Needs MateriaSpec.CREATOR to rebuild each element. The result is an ArrayList, or null
        // if a null list was written.
        this.materiaSpec = in.createTypedArrayList(MateriaSpec.CREATOR);
        this.itemStock = in.readInt();
        this.mp = in.readFloat();
        this.os = in.readInt();
        this.osDay = in.readInt();
        this.osDeal = in.readInt();
        this.pic = in.readString();
        this.picShowType = in.readInt();
        this.isXianshigou = in.readInt();
        this.sizeToken = in.readString();
        this.skuId = in.readString();
        this.sp = in.readFloat();
        this.tags = in.createStringArrayList();
        this.tunwei = in.readString();
        this.userid = in.readString();
        this.width = in.readString();
        this.xiegengao = in.readString();
        this.xinjiu = in.readInt();
        this.xiongwei = in.readString();
        this.xiuchang = in.readString();
        this.xp = in.readDouble();
        this.yaowei = in.readString();
        this.yichang = in.readString();
        this.isCollection = in.readInt();
        this.days7Reback = in.readInt();
        this.oldNew = in.readInt();
        this.quanxinOrErshou = in.readInt();
        this.intro = in.readString();
        this.df = in.readInt();
        this.showBrandSizeUrl = in.readString();
        this.hasSold = in.readInt();
        this.manjian = in.readString();
        this.givebonus = in.readString();
        this.freeshipping = in.readString();
        this.shareShortUrl = in.readString();
    }

    /**
     * Android calls createFromParcel when unparceling, for example from an Intent extra, and calls
     * newArray when it restores Parcelable arrays.
     */
    public static final Creator<ItemDetailBean> CREATOR = new Creator<ItemDetailBean>() {
        @Override
        public ItemDetailBean createFromParcel(Parcel source) {
            return new ItemDetailBean(source);
        }

        @Override
        public ItemDetailBean[] newArray(int size) {
            return new ItemDetailBean[size];
        }
    };
}
