package com.minotix.heclass.bean;

/**
 * A menu row of MenuAdapter. type 1, 2 and 4 are separators (no tag), 6 is a data row with an
 * icon (0 or less: none), a title, a subtitle and a tag that identifies the item.
 */
public class MenuBean {
    private int type;
    private int image;
    private String title;
    private String subTitle;
    private Integer tag;

    public MenuBean(int type) {
        this.type = type;
    }

    public MenuBean(int type, int image, String title, String subTitle, int tag) {
        this.type = type;
        this.image = image;
        this.title = title;
        this.subTitle = subTitle;
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Integer getTag() {
        return tag;
    }
}
