/*
 * Holds one code-lookup entry that Gson fills through its SerializedName keys, plus tree-node
 * fields (id, text, children) that let entries nest to any depth. It is made Parcelable by hand,
 * so writeToParcel and the companion CREATOR must keep exactly the same field order. The child
 * list is written as a count followed by each child's full record inline. Because the companion is
 * named CREATOR, Kotlin stores it in a static field of that name, where the Parcel framework looks
 * for the creator.
 */
package com.minotix.heclass.apibean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * - 代码对照
 */
@SuppressLint("ParcelCreator")
data class CodeBS(
    /*===== 原始数据 Start =====*/
    /** 所属大类 */
    @SerializedName("CodeBS")
    var codeBS: String = "",
    /** 代码值（大类时为大类值） */
    @SerializedName("CodeALLID")
    var codeALLID: String = "",
    /** 代码值 */
    @SerializedName("CodeID")
    var codeID: String = "",
    /** 代码的显示名称 */
    @SerializedName("CodeName")
    var codeName: String = "",
    /** 代码的全名称 */
    @SerializedName("CodeAllName")
    var codeAllName: String = "",
    /** 上级分类代码 */
    @SerializedName("PrtCode")
    var prtCode: String = "",
    /** 末级且具体明细代码 */
    @SerializedName("CrtCode")
    var crtCode: String = "",
    /** 自定义代码信息，可为空 */
    @SerializedName("CodeCustom")
    var codeCustom: String = "",
    /** 注释说明，可为空 */
    @SerializedName("CodeMemo")
    var codeMemo: String = "",
    /*===== 原始数据 End =====*/

    /** 树id，需唯一 */
    @SerializedName("id")
    var id: String = "",
    /** 树节点名称*/
    @SerializedName("text")
    var text: String = "",
    /** 子节点，支持多级节点 */
    @SerializedName("children")
    var children: List<CodeBS> = arrayListOf(),
    /** 自定义附加操作数据 */
    @SerializedName("localCustomData")
    var localCustomData: String = "",
) : Parcelable {

    /**
     * Builds a flat entry from one id and one name: codeID copies codeALLID and codeName copies
     * codeAllName. For example, CodeBS("01", "Math") yields codeID "01" and codeName "Math", with
     * every other field empty and no children.
     */
    constructor(codeALLID: String, codeAllName: String) : this(
        codeALLID = codeALLID,
        codeID = codeALLID,
        codeName = codeAllName,
        codeAllName = codeAllName
    )

    // 序列化
    override fun describeContents(): Int {
        // Zero means no file descriptors are carried in the parcel.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.codeBS)
        parcel.writeString(this.codeALLID)
        parcel.writeString(this.codeID)
        parcel.writeString(this.codeName)
        parcel.writeString(this.codeAllName)
        parcel.writeString(this.prtCode)
        parcel.writeString(this.crtCode)
        parcel.writeString(this.codeCustom)
        parcel.writeString(this.codeMemo)
        parcel.writeString(this.id)
        parcel.writeString(this.text)
        // The count goes first so the reader knows how many nested records to consume. Each child
        // then writes its whole record, including its own children, before this node's
        // localCustomData is written.
        parcel.writeInt(this.children.size)
        for (codeBS in this.children) codeBS.writeToParcel(parcel, flags)
        parcel.writeString(this.localCustomData)
    }

    // 反序列化
    companion object CREATOR : Parcelable.Creator<CodeBS> {
        override fun createFromParcel(parcel: Parcel): CodeBS {
            // The non-null assertions rely on every field having been written as a non-null
            // String, and on reading back in the order writeToParcel used.
            val codeBS = parcel.readString()!!
            val codeAllId = parcel.readString()!!
            val codeId = parcel.readString()!!
            val codeName = parcel.readString()!!
            val codeAllName = parcel.readString()!!
            val prtCode = parcel.readString()!!
            val crtCode = parcel.readString()!!
            val codeCustom = parcel.readString()!!
            val codeMemo = parcel.readString()!!
            val id = parcel.readString()!!
            val text = parcel.readString()!!
            val count = parcel.readInt()
            val children = arrayListOf<CodeBS>()
            // Each recursive call consumes a child's entire subtree, which leaves the parcel
            // positioned at this node's localCustomData.
            for (i in 0 until count) children.add(createFromParcel(parcel))
            val localCustomData = parcel.readString()!!
            return CodeBS(
                codeBS = codeBS,
                codeALLID = codeAllId,
                codeID = codeId,
                codeName = codeName,
                codeAllName = codeAllName,
                prtCode = prtCode,
                crtCode = crtCode,
                codeCustom = codeCustom,
                codeMemo = codeMemo,
                id = id,
                text = text,
                children = children,
                localCustomData = localCustomData
            )
        }

        override fun newArray(size: Int): Array<CodeBS?> {
            // Returns an array of nulls for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
