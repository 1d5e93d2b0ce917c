/*
 * Shows each certificate string as the text of one list row, and a null item clears that text.
 */
package com.welmenia.media.center.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.center.databinding.CenterCertificateItemBinding

/**
 * 证书
 */
class CertificateAdapter : BaseBindingAdapter4<String, CenterCertificateItemBinding>() {


    override fun onBindViewHolder(binding: CenterCertificateItemBinding, position: Int, item: String?) {
        binding.tvContent.text = item
    }
}
