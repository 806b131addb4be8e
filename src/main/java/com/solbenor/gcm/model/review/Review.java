package com.solbenor.gcm.model.review;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's review of a menu, with the replies to it. userId is the writer's name as shown, userIdx
 * the writer's user id, which decides whether the signed-in user may delete it.
 */
public class Review {

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_idx")
    private String userIdx;

    /**
     * Kept as the server's text; nothing here parses it.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("rating")
    private float rating;

    @SerializedName("comment")
    private String comment;

    /**
     * Null when the reply has no reply field.
     */
    @SerializedName("reply")
    private List<ReviewReply> reply;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdx() {
        return userIdx;
    }

    public String getDate() {
        return date;
    }

    public float getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }

    public List<ReviewReply> getReply() {
        return reply;
    }

    /** Its id's hash, within the 28-bit child ids of the Chefly menu detail's expandable list (MenuDetailAdapter). */
    @Override
    public int hashCode() {
        // The mask keeps the low 27 bits, so the result is never negative: it runs from 0 to
        // 134217727. A hash of -1 gives 134217727; a null id gives 0.
        return id == null ? 0 : id.hashCode() & 0x7ffffff;
    }

    /**
     * A reply to a review: from 0 is the user's, any other value the store's.
     */
    public static class ReviewReply {

        @SerializedName("from")
        private int from;

        @SerializedName("author")
        private String author;

        @SerializedName("date")
        private String date;

        @SerializedName("text")
        private String text;

        public int getFrom() {
            return from;
        }

        public String getAuthor() {
            return author;
        }

        public String getDate() {
            return date;
        }

        public String getText() {
            return text;
        }
    }
}
