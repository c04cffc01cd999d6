-- 辞書データ: tb2 = カテゴリ, tb = 単語（no は全体の通し番号, genreid はカテゴリ内の番号）
CREATE TABLE tb2 (_id INTEGER PRIMARY KEY, genre INTEGER, english TEXT, japanese TEXT, indonesian TEXT);
INSERT INTO tb2 VALUES (1, 0, 'Greetings', '挨拶', 'Salam');
INSERT INTO tb2 VALUES (2, 1, 'Food', '食べ物', 'Makanan');
INSERT INTO tb2 VALUES (3, 2, 'Numbers', '数字', 'Angka');

CREATE TABLE tb (_id INTEGER PRIMARY KEY, no INTEGER, genre INTEGER, genreid INTEGER, english TEXT, japanese TEXT, romaji TEXT, kana TEXT, indonesian TEXT);
INSERT INTO tb VALUES (1, 0, 0, 0, 'Nice to meet you', '初めまして', 'hajimemashite', 'はじめまして', 'Senang berkenalan');
INSERT INTO tb VALUES (2, 1, 0, 1, 'Good evening', '今晩は', 'konbanwa', 'こんばんは', 'Selamat malam');
INSERT INTO tb VALUES (3, 2, 0, 2, 'Thank you', '有難う', 'arigatou', 'ありがとう', 'Terima kasih');
INSERT INTO tb VALUES (4, 3, 1, 0, 'Water', '水', 'mizu', 'みず', 'Air');
INSERT INTO tb VALUES (5, 4, 1, 1, 'Rice', 'ご飯', 'gohan', 'ごはん', 'Nasi');
INSERT INTO tb VALUES (6, 5, 1, 2, 'Fish', '魚', 'sakana', 'さかな', 'Ikan');
INSERT INTO tb VALUES (7, 6, 2, 0, 'One', '一', 'ichi', 'いち', 'Satu');
INSERT INTO tb VALUES (8, 7, 2, 1, 'Two', '二', 'ni', 'に', 'Dua');
INSERT INTO tb VALUES (9, 8, 2, 2, 'Three', '三', 'san', 'さん', 'Tiga');
