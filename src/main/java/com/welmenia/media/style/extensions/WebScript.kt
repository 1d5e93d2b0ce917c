package com.welmenia.media.style.extensions

/**
 * 地址是否指向 PDF 文件（忽略大小写与查询参数）
 */
fun String?.isPdfIgnoreCase(): Boolean =
    !isNullOrEmpty() && substringBefore('?').substringBefore('#').endsWith(".pdf", true)

/**
 * 去掉页面中音视频的自动播放
 */
fun removeAutoplayAttr() =
    "javascript:(function(){var m=document.querySelectorAll('video,audio');" +
        "for(var i=0;i<m.length;i++){m[i].removeAttribute('autoplay');m[i].autoplay=false;m[i].pause();}})()"

/**
 * 把页面内容高度通过 JsBridge 报给原生
 */
fun getBodyHeight() =
    "javascript:(function(){var h=Math.max(document.body.scrollHeight,document.documentElement.scrollHeight);" +
        "window.TMFJSBridge&&window.TMFJSBridge.invoke('getBodyHeight',{height:h});})()"
