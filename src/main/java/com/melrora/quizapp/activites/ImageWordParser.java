package com.melrora.quizapp.activites;

import java.util.List;

/**
 * The words of one category, as read by Gson from assets/categories/<name>.json.
 */
public class ImageWordParser {
    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    /**
     * One word: its picture's file name under assets/images/<category>/, the word, and whether
     * the player has solved it.
     */
    public static class ImagesBean {
        private String image;
        private String imagename;
        private boolean solved;

        public String getImage() {
            return image;
        }

        public String getImagename() {
            return imagename;
        }

        public boolean isSolved() {
            return solved;
        }

        public void setSolved(boolean solved) {
            this.solved = solved;
        }
    }
}
