CREATE TABLE story (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE chap (id INTEGER PRIMARY KEY, id_story INTEGER NOT NULL REFERENCES story (id), title TEXT NOT NULL, content TEXT NOT NULL);
INSERT INTO story (id, name) VALUES (1, 'Kiếm Tâm Thanh Vân'), (2, 'Đan Sư Núi Mây');
INSERT INTO chap (id, id_story, title, content) VALUES
(1, 1, 'Chương 1: Thiếu niên dưới chân núi', '<p>Sáng sớm, <b>Lâm Phong</b> vác kiếm gỗ lên đỉnh Thanh Vân.</p>'),
(2, 2, 'Chương 1: Lò đan cũ', '<p>Trong góc bếp có một <b>lò đan</b> phủ bụi.</p>'),
(3, 1, 'Chương 2: Kiếm ý đầu tiên', '<p>Gió dừng lại trên lưỡi kiếm.</p><p>Sư phụ gật đầu: <i>Ngươi đã thấy kiếm ý.</i></p>'),
(4, 2, 'Chương 2: Viên đan đầu tiên', '<p>Đan tỏa <b>hương thơm</b>.</p>');
