package me.yokeyword.indexablerv;

/**
 * Stand-in for the indexed list's entry type (the indexablerecyclerview library is not served by
 * the registries here): the text it is indexed by, and the index letters set on it.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
