/*
 * Shows the current user's saved creation records for this app version as a list, and lets the
 * user copy or share a record's result, delete one record, or delete them all. On init, getData
 * loads the rows from the database into the adapter and switches between the list and the empty
 * view. Both delete paths remove rows through the DAO, switch to the empty state once nothing is
 * left, and post a SecondaryEventbus event. The data field holds the result of the item tapped
 * last. Both the child-click handler and allFilesAccessLauncher read it, so a share that resumes
 * after a settings round trip uses that tapped record.
 */
package com.cynemex.ai33.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.duiyou.kailingte.R
import com.cynemex.ai33.MyApplication
import com.cynemex.ai33.database.DatabaseSingle
import com.cynemex.ai33.database.entity.CreationRecordInfo
import com.cynemex.ai33.databinding.ActivityHistoryDetailsBinding
import com.cynemex.ai33.dialog.PublicDialog
import com.cynemex.ai33.entity.SecondaryEventbus
import com.cynemex.ai33.ext.ensureWriteAndReadPermission
import com.cynemex.ai33.ext.toast
import com.cynemex.ai33.net.CacheUtils
import com.cynemex.ai33.util.DateUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import v1.ClipboardHelper
import java.io.FileOutputStream
import java.util.Date

class HistoryDetailsActivity : BaseActivity<ActivityHistoryDetailsBinding>() {
    /**
     * An inner class, so each row's delete button can call deleteItem and reach
     * supportFragmentManager.
     */
    private val adapter = RecyclerAdapter(R.layout.item_history_details)
    /**
     * Overwritten on every export or copy tap, before the branch on the view id.
     */
    private var data :String = ""
    companion object {
        fun startActivity(context: Context, info: CreationRecordInfo){
            val intent = Intent(context,HistoryDetailsActivity::class.java)
            // Sends the record under the key EXTRA_DATA, so CreationRecordInfo must match one of
            // Intent's Parcelable or Serializable putExtra overloads.
            intent.putExtra("EXTRA_DATA",info)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?)= R.layout.activity_history_details

    /**
     * 删除全部
     */
    private fun deleteItemAll(){
        lifecycleScope.launch {
            // Deletes by the same version code and user name that getData filters on. The adapter
            // is not cleared; the list is only hidden.
            DatabaseSingle.getInstance().db.creationRecordInfoDao().delete(MyApplication.getInstance().versionCode,CacheUtils.getUserPassword().userName)
            // Posts "rightIcons" so subscribers elsewhere learn that the record set changed.
            EventBus.getDefault().post(SecondaryEventbus("rightIcons"))
            viewBinding.recyclerView.isVisible = false
            viewBinding.emptyView.isVisible = true
            viewBinding.deleteAllView.isVisible = false

        }
    }
    /**
     * 删除
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteItem(record : CreationRecordInfo){
        lifecycleScope.launch {
            // Deletes the row matching this record's time, then drops the same object from the
            // adapter.
            DatabaseSingle.getInstance().db.creationRecordInfoDao().delete(record.time)
            adapter.remove(record)
            // The footer view is not part of adapter.data, so this is true once the last record is
            // gone. The remaining rows for this user and version are then bulk-deleted, as in
            // deleteItemAll.
            if(adapter.data.isEmpty()){
                DatabaseSingle.getInstance().db.creationRecordInfoDao().delete(MyApplication.getInstance().versionCode,CacheUtils.getUserPassword().userName)
                EventBus.getDefault().post(SecondaryEventbus("rightIcons"))
                viewBinding.recyclerView.isVisible = false
                viewBinding.emptyView.isVisible = true
                viewBinding.deleteAllView.isVisible = false
            }
        }
    }
    override fun init() {
        setCustomTitle("生成记录")
        viewBinding.deleteAllView.setOnClickListener {
            // Deletion runs only from the dialog's callback, not straight from the click.
            PublicDialog.newInstance(11).apply {
                setCallback { deleteItemAll()  }
            }.show(supportFragmentManager,"PublicDialog11")
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Inflated with no parent, so the footer's root layout params are not applied.
        val view = LayoutInflater.from(this).inflate(R.layout.include_text,null)
        adapter.addFooterView(view)
        viewBinding.recyclerView.adapter = adapter
        // The child-click listener below fires only for ids registered here.
        adapter.addChildClickViewIds(R.id.ivExport,R.id.ivCopy)
        adapter.setOnItemChildClickListener{ baseQuickAdapter, view, position ->
            data = (baseQuickAdapter.data[position] as CreationRecordInfo).result
            when(view.id){
                R.id.ivExport -> {
                    // From Android 11 the export waits for the all-files access grant rather than
                    // runtime read/write permissions.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        // If all-files access is already granted, the share sheet opens at once.
                        // Otherwise dialog 24 is shown, and its callback opens this package's
                        // access setting through allFilesAccessLauncher.
                        if (Environment.isExternalStorageManager()) {
                            startActivity(IntentUtils.getShareTextIntent(data))
                        } else {
                            try {
                                PublicDialog.newInstance(24).apply {
                                    setCallback {
                                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                        intent.data = Uri.parse("package:$packageName")
                                        allFilesAccessLauncher.launch(intent)
                                    }
                                }.show(supportFragmentManager,"dialog13")
                            } catch (e: Exception) {
                                // Falls back to the general all-files-access settings screen
                                // without a package URI. This goes through plain startActivity, so
                                // no share follows when the user returns.
                                val intent = Intent()
                                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                                startActivity(intent)
                            }
                        }
                    } else {
                        // Below Android 11, the share waits for the runtime read/write permission
                        // grant.
                        ensureWriteAndReadPermission { startActivity(IntentUtils.getShareTextIntent(data)) }
                    }
                }
                R.id.ivCopy -> {
                    ClipboardHelper.copyText(this,data)
                    toast("复制成功")
                }
            }
        }
        getData()
    }
    /**
     * Registered in a property initializer, during construction, so registration happens before
     * the activity is started, as registerForActivityResult requires.
     */
    private val allFilesAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // The result code is ignored; the grant is checked again, and the share sheet
                // opens with the stored data only if access was given.
                if (Environment.isExternalStorageManager()) {
                    startActivity(IntentUtils.getShareTextIntent(data))
                }
            }
        }
    /**
     * 获取全部数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getData(){
        lifecycleScope.launch{
            // Fetches only the rows for this app version code and the logged-in user name.
            val list = DatabaseSingle.getInstance().db.creationRecordInfoDao().getInfoInTypeAll(MyApplication.getInstance().versionCode,CacheUtils.getUserPassword().userName)
            if (list.isNotEmpty()){
                // Replaces the adapter's list with a mutable copy, so later remove calls can
                // change it.
                adapter.setNewData(list.toMutableList())
                viewBinding.recyclerView.isVisible = true
                viewBinding.emptyView.isVisible = false
                viewBinding.deleteAllView.isVisible = true
            }else{
                viewBinding.recyclerView.isVisible = false
                viewBinding.emptyView.isVisible = true
                viewBinding.deleteAllView.isVisible = false
            }
        }
    }
    //保存文件
    private fun save(): String {
        // Writes the stored data into a .txt file made by ClipboardHelper and returns its path.
        val file = ClipboardHelper.createFile(
            this,
            ".txt",
            "生成描述词"
        )
        try {
            var dir = file.parentFile
            // Creates missing parent folders before the file is opened for writing.
            if (dir != null) {
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        if (dir.exists()) {
                            dir.delete()
                        }
                    }
                }
            }
            val outputStream = FileOutputStream(file)
            outputStream.write(data.toByteArray())
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.absolutePath
    }
    inner class RecyclerAdapter constructor(layoutResId: Int) : BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {
            holder.setText(R.id.tvContentTitle,item.sendData)
            try {
                // The record's day and today are both formatted as yyyy-MM-dd and compared. A
                // record from today at 09:05 goes to ClipboardHelper.formatTime with "09:05". One
                // from an earlier day shows month-day followed by 09:05.
                val recordDay = DateUtils.format(DateUtils.toDate(item.time),"yyyy-MM-dd")
                val today = DateUtils.format(DateUtils.toDate(System.currentTimeMillis()),"yyyy-MM-dd")
                if (DateUtils.isSameDay(today,recordDay)){
                    holder.setText(R.id.tvTime, ClipboardHelper.formatTime(item.time,DateUtils.format(Date(item.time),"HH:mm")))
                }else{
                    holder.setText(R.id.tvTime,DateUtils.format(DateUtils.toDate(item.time),"MM-dd HH:mm"))
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            holder.setText(R.id.tvContent,item.result)
            // Set again on each bind, replacing the listener of a recycled view, so the captured
            // item is always the row shown.
            holder.getView<ImageView>(R.id.deleteLin).setOnClickListener {
                // Dialog 23 asks for confirmation, and deleteItem runs only from its callback.
                PublicDialog.newInstance(23).apply {
                    setCallback { deleteItem(item) }
                }.show(supportFragmentManager,"PublicDialog10")
            }
        }

    }
}
