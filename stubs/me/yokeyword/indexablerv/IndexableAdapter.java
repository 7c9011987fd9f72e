package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the indexed list's adapter (the indexablerecyclerview library is not served by the
 * registries here). setDatas gives each entry its lower-case pinyin (pinyin4j), sorts by it and
 * hands the list back; IndexableLayout shows it under A-Z letter rows. Subclasses make and bind the
 * letter (title) rows and the entry (content) rows.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    /** Called when the entries are indexed. */
    public interface IndexCallback<T> {
        void onFinished(List<T> list);
    }

    /** Called when an entry row is tapped. */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View view, int originalPosition, int currentPosition, T entity);
    }

    List<T> sorted = new ArrayList<>();
    List<String> pinyins = new ArrayList<>();
    List<Integer> originals = new ArrayList<>();
    OnItemContentClickListener<T> clickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Indexing runs on the calling thread here, and the callback fires before setDatas returns;
     * the library does this work in the background.
     */
    public void setDatas(final List<T> datas, IndexCallback<T> callback) {
        final List<String> keys = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String pinyin = pinyin(datas.get(i).getFieldIndexBy());
            datas.get(i).setFieldPinyinIndexBy(pinyin);
            keys.add(pinyin);
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return keys.get(a).compareTo(keys.get(b));
            }
        });
        sorted = new ArrayList<>();
        pinyins = new ArrayList<>();
        originals = order;
        for (int i : order) {
            sorted.add(datas.get(i));
            pinyins.add(keys.get(i));
        }
        if (layout != null) {
            layout.refresh();
        }
        if (callback != null) {
            callback.onFinished(sorted);
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        clickListener = listener;
    }

    static String pinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            String[] syllables = null;
            try {
                syllables = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                syllables = null;
            }
            out.append(syllables != null && syllables.length > 0 ? syllables[0] : String.valueOf(Character.toLowerCase(c)));
        }
        return out.toString();
    }
}
