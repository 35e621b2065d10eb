/*
 * Runs the product search screen: a text box with live suggestions, a row of hot search labels and
 * a row of past searches, any of which opens SearchResultActivity with the chosen text as the
 * "goods_name" extra. CoreEngineKt.instance supplies all data through callbacks. Hot searches load
 * once in initData, while the history reloads in every onResume so it shows searches made on the
 * result screen. Picking a label or suggestion clears textWatchEnabled before filling the box, so
 * that text change skips the suggestion lookup, and then the search button's handler opens the
 * result screen.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.RequestCallback
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.AppLog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.SearchAssociationData
import com.jalrevio.wuyoda.entity.SearchHistoryData
import com.jalrevio.wuyoda.entity.SearchHistoryEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_search_history.*

class SearchHistoryActivity : BaseActivity() {

    // Created on first use; it backs associationList and is fed with suggestion replies from the
    // text watcher.
    private val associationAdapter by lazy { AssociationAdapter() }
    // Set false just before code fills searchEdit; the next onTextChanged turns it back on, so
    // only that one programmatic change bypasses the suggestion lookup.
    private var textWatchEnabled = true

    override fun getLayoutId2() = R.layout.activity_search_history

    override fun initData(bundle: Bundle?) {
        CoreEngineKt.instance.fetchHotSearch(HotSearchCallback())
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Opens the keyboard on searchEdit at once so the user can type without tapping the box
        // first.
        CommonUtils.showKeyboard(searchEdit)
        // One listener serves every clickable view and picks the action by view id.
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.searchBtn -> {
                        // Sends whatever is in searchEdit, an empty string included, as the
                        // goods_name extra; this activity stays on the back stack beneath the
                        // results.
                        startActivity(
                            Intent(
                                this@SearchHistoryActivity,
                                SearchResultActivity::class.java
                            ).putExtra("goods_name", searchEdit.text.toString())
                        )
                    }
                    R.id.clearEdit -> searchEdit.setText("")
                    R.id.historyDelete -> {
                        // The toast shows the server message for any non-null reply, but the
                        // history labels are removed only when code is 200, so after a failure the
                        // old labels stay until the next reload.
                        CoreEngineKt.instance.clearHistory(object : RequestCallback<BasicsEntity> {
                            override fun b(entity: BasicsEntity?) {
                                entity?.let {
                                    ToastUnits.showShortToast(it.msg)
                                    if (it.code == 200) {
                                        searchHistoryFlexbox.removeAllViews()
                                    }
                                }
                            }

                        })
                    }
                    R.id.toolbar_return -> finish()
                }
            }
        }
        searchBtn.setOnClickListener(onClickListener)
        historyDelete.setOnClickListener(onClickListener)
        toolbar.setOnClickListener(onClickListener)
        clearEdit.setOnClickListener(onClickListener)
        associationList.layoutManager = LinearLayoutManager(this)
        associationList.adapter = associationAdapter
        searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search key reuses the button's click path, so both routes open
                // the same result screen; other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBtn.performClick()
                    return true
                }
                return false
            }
        })
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (textWatchEnabled) {//启动searchAssociation
                    // Each non-empty change starts its own lookup; a null reply calls d() on the
                    // adapter, and an empty box calls d() without sending a request.
                    if (!TextUtils.isEmpty(s)) {
                        CoreEngineKt.instance.searchAssociation(s.toString()) {
                            it?.apply {
                                associationAdapter.k(data)
                            } ?: associationAdapter.d()
                        }
                    } else {
                        associationAdapter.d()
                    }
                } else {
                    //关闭searchAssociation
                    textWatchEnabled = true
                    // The flag was restored just above so later keystrokes request suggestions
                    // again; this programmatic change itself sends no request.
                    associationAdapter.d()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Only logs the new text; all handling happens in onTextChanged.
                AppLog.e("afterTextChanged $s")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, not once in initData, picks up searches added while the result screen
        // was open.
        loadSearchHistory()
    }

    private fun loadSearchHistory() {
        CoreEngineKt.instance.loadSearchHistory(SearchHistoryCallback())
    }

    // Fills hotSearchFlexbox from the hot search reply, using each item's name as label text; a
    // null reply leaves the current labels untouched.
    inner class HotSearchCallback : RequestCallback<SearchHistoryEntity> {
        override fun b(entity: SearchHistoryEntity?) {
            entity?.let {
                // Clearing first keeps a repeated reply from appending duplicate labels.
                hotSearchFlexbox.removeAllViews()
                it.data.forEach {
                    val view = LayoutInflater.from(this@SearchHistoryActivity)
                        .inflate(R.layout.item_search_history, null)
                    val textView = view.findViewById<AppCompatTextView>(R.id.labelTextView)
                    textView.text = it.name
                    textView.setOnClickListener(HotSearchClickListener(it))
                    hotSearchFlexbox.addView(view)
                }
            }
        }

        /**
         * Clearing the flag before setText stops the resulting text change from requesting
         * suggestions; performClick then runs the searchBtn branch with the label text.
         */
        inner class HotSearchClickListener(val data: SearchHistoryData) : View.OnClickListener {
            override fun onClick(v: View?) {
                textWatchEnabled = false
                searchEdit.setText(data.name)
                searchBtn.performClick()
            }
        }

    }

    // Same steps as HotSearchCallback, but labels come from each item's search field and go into
    // searchHistoryFlexbox, which is cleared on every reply.
    inner class SearchHistoryCallback : RequestCallback<SearchHistoryEntity> {
        override fun b(entity: SearchHistoryEntity?) {
            entity?.let {
                searchHistoryFlexbox.removeAllViews()
                it.data.forEach {
                    val view = LayoutInflater.from(this@SearchHistoryActivity)
                        .inflate(R.layout.item_search_history, null)
                    val textView = view.findViewById<AppCompatTextView>(R.id.labelTextView)
                    textView.text = it.search
                    textView.setOnClickListener(SearchHistoryClickListener(it))
                    searchHistoryFlexbox.addView(view)
                }
            }
        }

        /**
         * Works like the hot search listener, using the search field as the query.
         */
        inner class SearchHistoryClickListener(val data: SearchHistoryData) : View.OnClickListener {
            override fun onClick(v: View?) {
                textWatchEnabled = false
                searchEdit.setText(data.search)
                searchBtn.performClick()
            }
        }

    }

    // Rows use the item_search_association layout and show goods_name; a null entry gets neither
    // text nor a click listener.
    inner class AssociationAdapter : BaseRecyclerAdapter<SearchAssociationData>() {
        override fun h(
            holder: BaseRecyclerAdapter.a_2,
            data: SearchAssociationData?,
            position: Int
        ) {
            data?.let {
                val textView = holder.h(R.id.association_text)
                textView.text = it.goods_name
                holder.itemView.setOnClickListener(AssociationClickListener(it))
            }
        }

        override fun f(position: Int) = R.layout.item_search_association

        /**
         * Picking a suggestion works like picking a label: the flag suppresses the lookup for the
         * filled text, then the search runs.
         */
        inner class AssociationClickListener(val data: SearchAssociationData) : View.OnClickListener {
            override fun onClick(v: View?) {
                textWatchEnabled = false
                searchEdit.setText(data.goods_name)
                searchBtn.performClick()
            }
        }
    }

}
