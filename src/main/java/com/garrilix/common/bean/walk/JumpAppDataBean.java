/*
 * Carries one app entry for reading only: there are getters but no setters or constructor, so a
 * new instance holds null in every reference field and false in every flag.
 */
package com.garrilix.common.bean.walk;

/** An app offered in the step page's scrolling strip: its package, download link and store flags. */
public class JumpAppDataBean {
    private String pkg_name;
    private String down_link;
    /**
     * This is a boxed Integer, unlike the flags, so it can be null when the value is absent.
     * Unboxing it into an int without a null check throws.
     */
    private Integer yd_app_id;
    private boolean online_xiaomi;
    private boolean online_huawei;
    private boolean online_oppo;
    private boolean online_vivo;
    private String logo;
    private String desc;
    private String btn_text;

    public String getPkg_name() { return pkg_name; }
    public String getDown_link() { return down_link; }
    public Integer getYd_app_id() { return yd_app_id; }
    public boolean getOnline_xiaomi() { return online_xiaomi; }
    public boolean getOnline_huawei() { return online_huawei; }
    public boolean getOnline_oppo() { return online_oppo; }
    public boolean getOnline_vivo() { return online_vivo; }
    public String getLogo() { return logo; }
    public String getDesc() { return desc; }
    public String getBtn_text() { return btn_text; }
}
