/*
 * Searches courses by keyword in pages of ten and keeps a tappable search history. A search click,
 * or a tap on a history label, records the text through SearchTagHelper and calls clickSearch.
 * clickSearch resets the page index to 0 and calls search. Scrolling to the end raises the index
 * and calls search again. search reuses one BaseRequest and one adapter across calls, and tapping
 * a course opens QuestionActivity.
 */
package com.minotix.heclass.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.CoursesApi;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.helper.SearchTagHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.adapter.CoursesAdapter;
import com.minotix.heclass.widget.stacklabelview.StackLabel;
import com.minotix.heclass.widget.stacklabelview.interfaces.OnLabelClickListener;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OnLoadingError {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.sl_history)
    StackLabel slHistory;

    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private CoursesAdapter coursesAdapter;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    private BaseRequest baseRequest;
    private String searchStr = "";
    private int index = 0;

    @Override
    protected void initView() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.this.finish();
            }
        });

        slHistory.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String text) {
                // In delete mode a tap removes the tag and redraws the labels. Otherwise the tag
                // fills the search box and runs a search, as the search button does.
                if (slHistory.isDeleteButton()) {
                    SearchTagHelper.del(text);
                    slHistory.setLabels(SearchTagHelper.get());
                } else {
                    etSearch.setText(text);
                    onViewClicked();
                }

            }
        });

        etSearch.addTextChangedListener(etTextWatcher);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());

        // The loading state starts hidden because no search has run yet.
        goneLoadingState();
    }

    // Hide the search history while the user is typing
    private TextWatcher etTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Setting the text from a history label also fires this, so the history hides once a
            // search starts from it.
            if (s.length() > 0) {
                slHistory.setVisibility(View.GONE);
            } else {
                slHistory.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Creates the adapter only once, on the first search, with no data, an empty view for zero
     * results and load-more enabled; later searches reuse it.
     */
    private void initAdapter() {
        if (coursesAdapter != null) {
            return;
        }

        coursesAdapter = new CoursesAdapter(null);
        coursesAdapter.bindToRecyclerView(rvMain);
        coursesAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        coursesAdapter.setEnableLoadMore(true);
        coursesAdapter.setOnLoadMoreListener(this, rvMain);
        coursesAdapter.setOnItemClickListener(this);
        rvMain.setAdapter(coursesAdapter);
    }


    @Override
    protected void initData() {
        slHistory.setLabels(SearchTagHelper.get());
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Recorded before clickSearch checks for empty text; the labels are redrawn only when add
        // returns true.
        if (SearchTagHelper.add(etSearch.getText().toString())) {
            slHistory.setLabels(SearchTagHelper.get());
        }
        clickSearch();
    }

    private void clickSearch() {
        String search = etSearch.getText().toString();
        if (StringHelper.isNullorEmpty(search)) {
            toast("请输入需要搜索的信息");
            return;
        }
        // Kept in searchStr so later pages use the submitted keyword even if the box has since
        // been edited.
        searchStr = search;
        index = 0;
        search();
    }

    private void search() {

        // Only the first page shows the full loading state; later pages rely on the adapter's
        // load-more footer.
        if (index == 0) {
            showLoadingState();
        }

        if (baseRequest == null) {
            baseRequest = new BaseRequest();
            // Page size is fixed at 10 when the request is first built; index and keyword are
            // overwritten on every call.
            baseRequest.setSize("10");
        }

        baseRequest.setIndex(index + "");
        baseRequest.setKeyword(searchStr);

        initAdapter();

        Api.post("INC", "15", baseRequest)
                .subscribe(new ApiCall<CoursesApi>(CoursesApi.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CoursesApi coursesApi) throws Throwable {
                        goneLoadingState();
                        // Page 0 replaces the list, so a new search drops the previous results;
                        // later pages are appended.
                        if (index == 0) {
                            coursesAdapter.setNewData(coursesApi.getCourses());
                        } else {
                            coursesAdapter.addData(coursesApi.getCourses());
                        }
                        coursesAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onLoaded(CoursesApi coursesApi, String message) throws Throwable {
                        goneLoadingState();
                        // A response without data clears the list on page 0, which shows the empty
                        // view. On later pages it tells the adapter there is nothing more to load.
                        if (index == 0) {
                            coursesAdapter.setNewData(null);
                        } else {
                            coursesAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        goneLoadingState();
                        if (index == 0) {
                            // A first-page failure shows the error state with this activity as
                            // reload handler.
                            showLoadingStateError(SearchActivity.this);
                        } else {
                            // Stepped back so a retry asks for the same page. If loading raised
                            // the index from 2 to 3 and failed, it returns to 2, and the next
                            // load-more requests 3 again.
                            index--;
                            coursesAdapter.loadMoreFail();
                        }
                        toast(t);
                    }

                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before search, which steps it back on failure.
        index++;
        search();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Courses courses = (Courses) baseQuickAdapter.getData().get(position);
        // A null entry shows a toast instead of opening the question screen.
        if (courses == null) {
            toast("数据异常");
            return;
        }
        QuestionActivity.start(this, courses, courses.getTeacher(), courses.getTeacherKey());
    }

    @Override
    public void onLoadingErrorReload() {
        // Retries with the current index and keyword, which after a first-page failure means page
        // 0.
        search();
    }
}
