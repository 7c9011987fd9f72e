/*
 * Named entry for the indexablerv list: getFieldIndexBy hands the library the name, and the
 * library writes back through setFieldIndexBy and setFieldPinyinIndexBy.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import me.yokeyword.indexablerv.IndexableEntity;

public class PointBean implements IndexableEntity {
  private long id;
  private String name;
  private String pinyin;

  public PointBean() {
  }

  public PointBean(String name) {
    this.name = name;
  }

  /**
   * Returns the same name field that getName reads, so setName and setFieldIndexBy overwrite each
   * other.
   */
  @Override
  public String getFieldIndexBy() {
    return this.name;
  }

  public long getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

  public String getPinyin() {
    return this.pinyin;
  }

  @Override
  public void setFieldIndexBy(String name) {
    this.name = name;
  }

  @Override
  public void setFieldPinyinIndexBy(String pinyin) {
    this.pinyin = pinyin;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPinyin(String pinyin) {
    this.pinyin = pinyin;
  }
}
