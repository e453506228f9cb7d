/*
 * Screen for picking a question from one teacher's papers and returning its image to the caller.
 * initData reads the teacher name and key from the intent, then getPaper posts an "INC"/"18"
 * request. On success, initPaperFilter fills a one-tab drop-down menu with the returned papers.
 * Choosing a paper calls getQuestions, which posts "INC"/"19" with that paper's key and lists the
 * questions returned. Tapping a question sets RESULT_OK with its image in the "data" extra and
 * finishes.
 */
package com.minotix.heclass.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.SelectionPaper;
import com.minotix.heclass.apibean.SelectionQuestions;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.adapter.PurchasedFilterAdapter;
import com.minotix.heclass.ui.adapter.SelectionQuestionsAdapter;
import com.minotix.heclass.widget.DropDownMenu;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivitySelectionPaperQuestions extends BaseActivity {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private String teaName;
    private String teaKey;
    private SelectionQuestionsAdapter questionsAdapter;

    /**
     * Label of the drop-down menu's single tab.
     */
    private final String TAG_SELECT_PAPER = "请选择试卷";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_paper_questions;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) rvMain.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Runs on every paper selection. The first call creates the adapter, binds it to rvMain and
     * sets its empty view and click handler; later calls only clear its data, so old questions
     * vanish while the new request runs.
     */
    private void initAdapter() {
        if (questionsAdapter != null) {
            questionsAdapter.setNewData(null);
            return;
        }

        questionsAdapter = new SelectionQuestionsAdapter(null);
        questionsAdapter.bindToRecyclerView(rvMain);
        questionsAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        questionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectionQuestions.QuestionsBean bean = (SelectionQuestions.QuestionsBean) adapter.getData().get(position);
                // A null entry at the tapped position gives a toast and no result.
                if (bean == null) {
                    toast("数据异常");
                    return;
                }
                Intent intent = new Intent();
                // The caller receives only the question's image under "data", with RESULT_OK.
                intent.putExtra("data", bean.getImage());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        rvMain.setAdapter(questionsAdapter);
    }

    private void initPaperFilter(List<SelectionPaper.CoursesBean> coursesBeans) {
        // With an empty list nothing is built, and the menu keeps the visibility the layout gives
        // it.
        if (coursesBeans.size() > 0) {
            dropDownMenu.setVisibility(View.VISIBLE);

            RecyclerView courseRecycler = new RecyclerView(getContext());
            courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            // Each paper is one row of a RecyclerView, which becomes the menu's only pop-up view.
            PurchasedFilterAdapter purchasedFilterAdapter = new PurchasedFilterAdapter<SelectionPaper.CoursesBean>(SelectionPaper.CoursesBean.class, coursesBeans);
            purchasedFilterAdapter.bindToRecyclerView(courseRecycler);
            purchasedFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectionPaper.CoursesBean bean = (SelectionPaper.CoursesBean) adapter.getData().get(position);
                    // A row without key or title can be neither labelled nor queried, so it only
                    // produces a toast.
                    if (bean == null || bean.getKey() == null || bean.getTitle() == null) {
                        toast("数据异常，获取失败");
                    } else {
                        // Tab 0 is the only tab; it takes the chosen title and the accent colour,
                        // so the choice stays visible after the menu closes.
                        dropDownMenu.setMenuTabText(0, bean.getTitle());
                        dropDownMenu.setMenuTabColor(0, ContextCompat.getColor(getContext(), R.color.colorAccent));
                        dropDownMenu.closeAllMenu();
                        getQuestions(bean.getKey());
                    }
                }
            });
            List<View> popupViews = new ArrayList<>();
            popupViews.add(courseRecycler);
            // The title list and the pop-up view list line up by index, so tab 0 opens the paper
            // list.
            dropDownMenu.setDropDownMenu(Arrays.asList(TAG_SELECT_PAPER), popupViews);
        }
    }

    @Override
    protected void initData() {
        teaName = getIntent().getStringExtra("name");
        teaKey = getIntent().getStringExtra("key");
        // Both extras are required; when either is missing, a toast appears and no request is
        // made, so the screen stays empty.
        if (StringHelper.isNullorEmpty(teaName) || StringHelper.isNullorEmpty(teaKey)) {
            toast("获取信息失败");
            return;
        }
        getPaper();
    }

    private void getPaper() {
        showLoadingState();

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setTeacher(teaKey);
        baseRequest.setIndex("0");
        baseRequest.setSize("999");

        Api.post("INC", "18", baseRequest).subscribe(new ApiCall<SelectionPaper>(SelectionPaper.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(SelectionPaper data) throws Throwable {
                goneLoadingState();
                initPaperFilter(data.getCourses());
            }

            // Unlike getQuestions, this path does not raise a data error; it ends the loading
            // state and shows a toast saying the teacher has no papers.
            @Override
            public void onLoaded(SelectionPaper data, String state) throws Throwable {
                goneLoadingState();
                toast("当前教师暂无试卷信息");
            }

            @Override
            public void onFailure(Throwable e) {
                // The error state offers a reload that calls getPaper again with the same teacher
                // key.
                showLoadingStateError(new OnLoadingError() {
                    @Override
                    public void onLoadingErrorReload() {
                        getPaper();
                    }
                });
                toast(e);
            }
        });
    }

    private void getQuestions(String paperId) {
        showLoading();
        // initAdapter runs before the request, so the adapter exists, with the previous paper's
        // questions cleared, before onSuccess uses questionsAdapter.
        initAdapter();

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setKey(paperId);

        Api.post("INC", "19", baseRequest).subscribe(new ApiCall<SelectionQuestions>(SelectionQuestions.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(SelectionQuestions data) throws Throwable {
                cancelLoading();
                // setNewData replaces the whole list with the questions returned for this paper.
                questionsAdapter.setNewData(data.getQuestions());
            }

            @Override
            public void onLoaded(SelectionQuestions data, String state) throws Throwable {
                throwDataError(state);
            }

            @Override
            public void onFailure(Throwable e) {
                cancelLoading();
                toast(e);
            }
        });
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

}
