/*
 * Copies route parameters into a CommentDetailActivity's fields. autowiredInject asks every parser
 * that TheRouter has registered for each parameter in turn and writes any non-null result, so a
 * later parser overrides an earlier one. A field keeps its current value when no parser returns
 * one, and a target of any other type is ignored.
 */
package com.welmenia.media.style.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills CommentDetailActivity: commentId from the route parameter commentId, jumpContentId from the route parameter jumpId, contentType from the route parameter comment_content_type, canComment from the route parameter canComment, canLike from the route parameter canLike.
 */
public class CommentDetailActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  /**
   * Call this on the activity before its fields are read; passing an object of any other class
   * does nothing.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof CommentDetailActivity) {
      CommentDetailActivity instance = (CommentDetailActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      // All five parameters are tried for each parser, so for each field the last parser that
      // returns non-null wins.
      for (AutowiredParser parser : list) {
        // Each parameter has its own try, so a cast or parse failure on one still lets the others
        // be filled.
        try {
          String $commentIdTemp = (String) parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "commentId", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "commentId", false, "No desc."));
          if ($commentIdTemp != null) {
            instance.commentId = $commentIdTemp;
          }
        } catch (Exception e) {
          // Outside debug mode a failure is silent, and the field simply keeps its previous value.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The route key jumpId is stored in the field jumpContentId, so the names differ on each
          // side.
          String $jumpContentIdTemp = (String) parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "jumpContentId", false, "No desc."));
          if ($jumpContentIdTemp != null) {
            instance.jumpContentId = $jumpContentIdTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The route key comment_content_type maps to contentType. Unboxing to int happens only
          // after the null check, so a missing value cannot throw here.
          Integer $contentTypeTemp = (Integer) parser.parse("int", instance, new AutowiredItem("int", "comment_content_type", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "contentType", false, "No desc."));
          if ($contentTypeTemp != null) {
            instance.contentType = $contentTypeTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // If no parser supplies these flags, canComment and canLike keep whatever values the
          // activity already holds.
          Boolean $canCommentTemp = (Boolean) parser.parse("boolean", instance, new AutowiredItem("boolean", "canComment", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "canComment", false, "No desc."));
          if ($canCommentTemp != null) {
            instance.canComment = $canCommentTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          Boolean $canLikeTemp = (Boolean) parser.parse("boolean", instance, new AutowiredItem("boolean", "canLike", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "canLike", false, "No desc."));
          if ($canLikeTemp != null) {
            instance.canLike = $canLikeTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
