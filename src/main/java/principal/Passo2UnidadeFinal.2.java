package principal;

import classes.Produto;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Builds the products offered in step 2, the final-unit stage. produtosSelecionados,
 * produtosPassoAtual, quantConjuntos, soAutomacao, isTauraSelected and dialogCarregando are not
 * declared here and come from ControlePrincipal.
 */
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener {
	/**
	 * Chooses between the two quantity sets in the tables below. It starts false and
	 * formarListaProdutosPassoAtual only ever sets it to true, never back to false, so once set it
	 * stays true for this instance.
	 */
	boolean isLinhaBaixa = false;

	/**
	 * Rebuilds produtosPassoAtual from scratch. The order of the additions sets each entry's
	 * index, including the null slot. The Taura or PLUS/100lts entries at the end reuse the
	 * composition of produtosSelecionados.get(0), so that list must hold at least one product.
	 */
	private void formarListaProdutosPassoAtual() {
		try {
			// Order of the checks matters: produtosSelecionados.get(1) runs only when both
			// soAutomacao and isTauraSelected are false, so only that path needs at least two
			// selected products. "LB" is the receiver of equals, so a null code gives false rather
			// than an exception. This must run before any of the lists below are built, because
			// they read isLinhaBaixa.
			if (!soAutomacao && !isTauraSelected && "LB".equals(produtosSelecionados.get(1).getCodigo())) {
				isLinhaBaixa = true;
			}

			// A fresh list on every call, so entries from an earlier call never carry over.
			produtosPassoAtual = new ArrayList<>();

			// OPÇÕES DE COLUNA LEITEIRA
			produtosPassoAtual.add(new Produto("LM", "Linha Média", "Linha Média", 0, 1, "", null, ""));
			// LM and LB are offered in every case. The LB code is what the check above compares
			// against in produtosSelecionados.get(1).
			produtosPassoAtual.add(new Produto("LB", "Linha Baixa", "Linha Baixa", 0, 1, "", null, ""));

			// OPÇÕES DE BALÃO DO LEITE
			List<Produto> listaComposicaoBalao45 = new ArrayList<>();
			// The same list object is passed to both 45-litre balloons, the inox one and the
			// acrylic one. The 65 and 90 litre balloons get null instead of a list.
			listaComposicaoBalao45.add(new Produto("ESP_128140-2", "União Inox 75mm",
					"União Inox 75MM p/ Tubulação Completa", 0, 0, "UN", null, ""));

			produtosPassoAtual.add(
					new Produto("ESP_128936-5", "Balão do Leite Inox 45Lts", "Balão do Leite Inox 45Lts", 0, 1, "UN",
							listaComposicaoBalao45, "balao-do-leite-inox.png"));
			produtosPassoAtual.add(new Produto("ESP_128937-3", "Balão do Leite Inox 65Lts", "Balão do Leite Inox 65Lts",
					0, 1, "UN", null, "balao-do-leite-inox.png"));
			produtosPassoAtual.add(new Produto("ESP_132917-0", "Balão do Leite Inox 90Lts", "Balão do Leite Inox 90Lts",
					0, 1, "UN", null, "balao-do-leite-inox.png"));
			produtosPassoAtual.add(
					new Produto("ESP_004696-5", "Balão do Leite Acrílico 45Lts", "Balão do Leite Acrílico 45Lts", 0, 1,
							"UN", listaComposicaoBalao45, "balao-do-leite-acrilico.png"));
			produtosPassoAtual.add(new Produto("ESP_128938-1", "Balão do Leite Acrílico 65Lts",
					"Balão do Leite Acrílico 65Lts", 0, 1, "UN", null, "balao-do-leite-acrilico.png"));

			// Tubo de Inox 1 1/2'
			// Tabela Tubo de Inox 1 1/2 (Linha de água canalizada)
			List<Produto> listaComposicaoTuboInox38mm = new ArrayList<>();
			// Both branches add the same codes in the same order. Only the fifth constructor
			// argument changes, so the list has the same length and order either way. Linha Baixa
			// gives tampão 2, curva 4, abraçadeira 8, registro 2, ponteira 2; otherwise 1, 1, 2,
			// 1, 1.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm",
						"Tampão de Borracha 40MM", 0, 2, "UN", null, ""));

				listaComposicaoTuboInox38mm.add(new Produto("000388-3", "Curva de Borracha 38/38MM",
						"Curva de Borracha 38/38MM", 0, 4, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("002665-4", "Abraçadeira 38MM (38-57MM) p/curva 40MM",
						"Abraçadeira 38MM (38-57MM) p/curva 40MM", 0, 8, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("131605-2", "Registro Borracha 1 1/2''",
						"Registro Borracha 1 1/2'' (linha de água canaliz)", 0, 2, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("132930-8", "Ponteira p/ Registro Metal 38mm",
						"Ponteira Inox p/ Adaptador do Registro Metal 38mm", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm",
						"Tampão de Borracha 40MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("000388-3", "Curva de Borracha 38/38MM",
						"Curva de Borracha 38/38MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("002665-4", "Abraçadeira 38MM (38-57MM) p/curva 40MM",
						"Abraçadeira 38MM (38-57MM) p/curva 40MM", 0, 2, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("131605-2", "Registro Borracha 1 1/2''",
						"Registro Borracha 1 1/2'' (linha de água canaliz)", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("132930-8", "Ponteira p/ Registro Metal 38mm",
						"Ponteira Inox p/ Adaptador do Registro Metal 38mm", 0, 1, "UN", null, ""));
			}
			// Added after the branch with a fifth argument of 0 in both cases, so it is always the
			// last item of this list.
			listaComposicaoTuboInox38mm
					.add(new Produto("000472-3", "União Inox 38MM p/ Tubulação", "União Inox 38MM p/ Tubulação", 0, 0,
							"UN", null, ""));

			// OPÇÕES DE TUBO INOX 1 1/2
			produtosPassoAtual.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 1, "Mt",
					listaComposicaoTuboInox38mm, "tubo-inox.png"));

			// Tabela Tubo de Inox 2 (Linha de água canalizada)
			List<Produto> listaComposicaoTuboInox50mm = new ArrayList<>();
			// Same pattern as the 38mm table: Linha Baixa gives tampão 2, curva 4, abraçadeira 8,
			// adaptador 4, registro 2, ponteira 2; otherwise 1, 1, 2, 2, 1, 1.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm",
						"Tampão de Borracha 50MM", 0, 2, "UN", null, ""));

				listaComposicaoTuboInox50mm.add(new Produto("000018-3", "Curva de Borracha 50/50MM",
						"Curva de Borracha 50/50MM", 0, 4, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("001613-6", "Abraçadeira 51MM (51-70MM) p/curva 50MM",
						"Abraçadeira 51MM (51-70MM) p/curva 50MM", 0, 8, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("129504-7", "Adaptador Nylon 50MM", "Adaptador Nylon 50MM",
						0, 4, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("002619-0", "Registro Metal Zincado 50MM",
						"Registro Metal Zincado 50MM", 0, 2, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("129505-5", "Ponteira p/ Registro Metal 50MM",
						"Ponteira p/ Registro Metal 50MM", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm",
						"Tampão de Borracha 50MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("000018-3", "Curva de Borracha 50/50MM",
						"Curva de Borracha 50/50MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("001613-6", "Abraçadeira 51MM (51-70MM) p/curva 50MM",
						"Abraçadeira 51MM (51-70MM) p/curva 50MM", 0, 2, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("129504-7", "Adaptador Nylon 50MM", "Adaptador Nylon 50MM",
						0, 2, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("002619-0", "Registro Metal Zincado 50MM",
						"Registro Metal Zincado 50MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("129505-5", "Ponteira p/ Registro Metal 50MM",
						"Ponteira p/ Registro Metal 50MM", 0, 1, "UN", null, ""));
			}
			listaComposicaoTuboInox50mm.add(new Produto("000473-1", "União Inox 50MM p/ Tubulação 2''",
					"União Inox 50MM p/ Tubulação 2''", 0, 0, "UN", null, ""));

			// OPÇÕES DE TUBO INOX 2
			produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1, "Mt",
					listaComposicaoTuboInox50mm, "tubo-inox.png"));

			// Tabela Tubo de Inox 2 (Linha de leite até os lavadores)
			List<Produto> listaComposicaoTuboInox50mmLeite = new ArrayList<>();
			if (isLinhaBaixa) {
				listaComposicaoTuboInox50mmLeite.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm",
						"Tampão de Borracha 50MM", 0, 2, "UN", null, ""));

			} else {
				listaComposicaoTuboInox50mmLeite.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm",
						"Tampão de Borracha 50MM", 0, 1, "UN", null, ""));
			}
			listaComposicaoTuboInox50mmLeite.add(
					new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50MM p/ Tubulação 2''", 0, 1, "UN",
							null, ""));
			// The curve is added in both cases, with 0 outside Linha Baixa, so the list keeps the
			// same three positions either way.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox50mmLeite.add(
						new Produto("ESP_004200-5", "Curva Inox 50mm", "Curva Inox 50MM", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox50mmLeite.add(
						new Produto("ESP_004200-5", "Curva Inox 50mm", "Curva Inox 50MM", 0, 0, "UN", null, ""));
			}

			// OPÇÕES DE TUBO INOX 2 ATÉ OS LAVADORES
			produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1, "Mt",
					listaComposicaoTuboInox50mmLeite, "tubo-inox.png"));

			// OPÇÕES DE TUBO INOX 3
			// Tabela Tubo de Inox 3
			List<Produto> listaComposicaoTuboInox75mm = new ArrayList<>();
			if (isLinhaBaixa) {
				listaComposicaoTuboInox75mm.add(new Produto("ESP_000224-0", "Tampão de Borracha 75mm",
						"Tampão Nylon final de linha 75mm", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox75mm.add(new Produto("ESP_000224-0", "Tampão de Borracha 75mm",
						"Tampão Nylon final de linha 75mm", 0, 1, "UN", null, ""));
			}
			listaComposicaoTuboInox75mm.add(
					new Produto("ESP_128140-2", "União Inox 75mm", "União Inox 75MM", 0, 1, "UN", null, ""));
			// As with the 50mm milk line, the curve is always present: 2 for Linha Baixa, 0
			// otherwise.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox75mm
						.add(new Produto("ESP_130239-6", "Curva Inox 75mm", "Curva Inox 75MM", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox75mm
						.add(new Produto("ESP_130239-6", "Curva Inox 75mm", "Curva Inox 75MM", 0, 0, "UN", null, ""));
			}

			produtosPassoAtual.add(new Produto("128799-0", "Tubo Inox 75mm", "Tubo Inox 75mm", 0, 1, "Mt",
					listaComposicaoTuboInox75mm, "tubo-inox.png"));

			// OPÇÕES DE TUBO PVC 50
			// Tabela Tubo de PVC 50MM
			List<Produto> listaComposicaoTuboPVC50mm = new ArrayList<>();
			// Seven curves against one each of caps, tee and luva. The 75mm PVC table uses the
			// same counts.
			listaComposicaoTuboPVC50mm.add(
					new Produto("130358-9", "Tampão PVC 50mm", "Caps PVC 50MM", 0, 1, "UN", null, ""));
			listaComposicaoTuboPVC50mm.add(
					new Produto("130360-0", "Curva PVC 50mm", "Curva PVC 50MM", 0, 7, "UN", null, ""));
			listaComposicaoTuboPVC50mm.add(
					new Produto("130364-3", "Tee PVC Soldável 50mm", "Tee PVC Soldável 50MM", 0, 1, "UN", null, ""));
			listaComposicaoTuboPVC50mm.add(
					new Produto("130368-6", "Luva PVC Soldável 50mm", "Luva PVC Soldável 50MM", 0, 1, "UN", null, ""));
			produtosPassoAtual.add(
					new Produto("130356-2", "Tubo PVC 50mm", "Tubo PVC 50mm", 0, 1, "Mt", listaComposicaoTuboPVC50mm,
							"tubo-pvc.png"));

			// OPÇÕES DE TUBO PVC 75
			// Tabela Tubo de PVC 75MM
			List<Produto> listaComposicaoTuboPVC75mm = new ArrayList<>();
			listaComposicaoTuboPVC75mm.add(
					new Produto("130359-7", "Tampão PVC 75mm", "Caps PVC 75MM", 0, 1, "UN", null, ""));
			listaComposicaoTuboPVC75mm.add(
					new Produto("130361-9", "Curva PVC 75mm", "Curva PVC 75MM", 0, 7, "UN", null, ""));
			listaComposicaoTuboPVC75mm.add(
					new Produto("130365-1", "Tee PVC Soldável 75mm", "Tee PVC Soldável 75MM", 0, 1, "UN", null, ""));
			listaComposicaoTuboPVC75mm.add(
					new Produto("130369-4", "Luva PVC Soldável 75mm", "Luva PVC Soldável 75MM", 0, 1, "UN", null, ""));
			produtosPassoAtual.add(
					new Produto("130357-0", "Tubo PVC 75mm", "Tubo PVC 75mm", 0, 1, "Mt", listaComposicaoTuboPVC75mm,
							"tubo-pvc.png"));

			// Entradas de Leite Inox 180º 50mm
			produtosPassoAtual.add(new Produto("002485-6", "Entradas de Leite Inox 180° 50mm",
					"Tomada Inox de Leite (180º) 50mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));

			// Entradas de Leite Inox 180º 75mm
			produtosPassoAtual.add(new Produto("128943-8", "Entradas de Leite Inox 180° 75mm",
					"Tomada Inox de Leite (180º) 75mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));

			// Tomada de água Inox Reta 38mm
			produtosPassoAtual.add(new Produto("002486-4", "Tomada de água Inox Reta 38mm",
					"Tomada Inox de água Reta 38mm", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));

			// Tomada de água Inox Reta 50mm
			produtosPassoAtual.add(new Produto("128944-6", "Tomada de água Inox Reta 50mm",
					"Tomada Inox de água Reta 50mm", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));

			// Tabela dos Lavadores Pé de Galinha Montado
			List<Produto> listaComposicaoLavadorPeDeGalinha = new ArrayList<>();
			// Two clamps per set: quantConjuntos = 4 gives 8.
			listaComposicaoLavadorPeDeGalinha.add(new Produto("001615-2", "Abraçadeira 14MM (16-27MM)",
					"Abraçadeira 14MM (16-27MM)", 0, 2 * quantConjuntos, "UN", null, ""));

			// Opções Lavador Pé de Galinha Montado
			produtosPassoAtual.add(new Produto("000408-1", "Lavador pé de galinha montado", "Lavador pé de galinha montado",
					0, quantConjuntos, "UN", listaComposicaoLavadorPeDeGalinha, ""));

			// Tabela dos Lavadores com Vela
			List<Produto> listaComposicaoLavadorVela = new ArrayList<>();
			if (isLinhaBaixa) {
				// quantConjuntos + 3 + 3 is quantConjuntos + 6. With quantConjuntos = 4 that gives
				// 10, against 7 from quantConjuntos + 3 in the other branch.
				listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½",
						"Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3 + 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)",
						"Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3 + 3, "UN", null, ""));
				// 1 1/2'' - 38mm
				listaComposicaoLavadorVela.add(
						new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 12, "UN", null, ""));
				// In Linha Baixa the injected clamp count grows with quantConjuntos (4 sets give
				// 10). In the other branch it is a fixed 3.
				listaComposicaoLavadorVela.add(
						new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0,
								quantConjuntos + 3 + 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm",
						0, 6, "UN", null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 6, "MT", null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 2, "UN", null, ""));

				// 2'' - 50mm
				listaComposicaoLavadorVela.add(
						new Produto("001613-6", "Abraçadeira 51-70MM", "Abraçadeira 51-70MM", 0, 12, "UN", null, ""));
				listaComposicaoLavadorVela.add(
						new Produto("ESP_129016-9", "Abraçadeira Injetada 50mm", "Abraçadeira Injetada 50mm", 0,
								quantConjuntos + 3 + 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("000018-3", "Curva de borracha 50mm", "Curva de borracha 50mm",
						0, 6, "UN", null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 6, "MT", null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50mm", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½",
						"Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)",
						"Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3, "UN", null, ""));
				// 1 1/2'' - 38mm
				listaComposicaoLavadorVela
						.add(new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 6, "UN", null, ""));
				listaComposicaoLavadorVela.add(
						new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0, 3, "UN",
								null, ""));
				listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm",
						0, 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 3, "MT",
						null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 1, "UN", null, ""));

				// 2'' - 50mm
				listaComposicaoLavadorVela.add(
						new Produto("001613-6", "Abraçadeira 51-70MM", "Abraçadeira 51-70MM", 0, 6, "UN", null, ""));
				listaComposicaoLavadorVela.add(
						new Produto("ESP_129016-9", "Abraçadeira Injetada 50mm", "Abraçadeira Injetada 50mm", 0, 3, "UN",
								null, ""));
				listaComposicaoLavadorVela.add(new Produto("000018-3", "Curva de borracha 50mm", "Curva de borracha 50mm",
						0, 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 3, "MT",
						null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50mm", 0, 1, "UN", null, ""));
			}

			// Opções Lavador com Vela Linha Baixa
			produtosPassoAtual.add(new Produto("130514-0", "Lavador com Vela Linha Baixa", "Lavador com Vela Linha Baixa",
					0, quantConjuntos, "UN", listaComposicaoLavadorVela, ""));
			// Both lavador entries get the same listaComposicaoLavadorVela object, so their
			// compositions start identical.
			produtosPassoAtual.add(new Produto("132505-1", "Lavador Vela Inox Linha Baixa Plus",
					"Lavador Vela Inox Linha Baixa Plus", 0, quantConjuntos, "UN", listaComposicaoLavadorVela, ""));

			// EQUIPAMENTOS DIVERSOS
			// Suporte Universal
			produtosPassoAtual.add(new Produto("002364-7", "Suporte Universal",
					"Suporte Universal c/ 25cm de Tubo Galvanizado 1/2", 0, 1, "UN", null, "suporte-universal.png"));

			// Abraçadeira Injetada 38mm
			produtosPassoAtual.add(new Produto("129013-4", "Abraçadeira Injetada p/ Tubulação 38MM",
					"Abraçadeira Injetada p/ Tubulação 38MM", 0, 1, "UN", null, "abracadeira-injetada.png"));

			// Abraçadeira Injetada 50mm
			produtosPassoAtual.add(new Produto("129016-9", "Abraçadeira Injetada p/ Tubulação 50MM",
					"Abraçadeira Injetada p/ Tubulação 50MM", 0, 1, "UN", null, "abracadeira-injetada.png"));

			// Abraçadeira Injetada 75mm
			produtosPassoAtual.add(new Produto("129015-0", "Abraçadeira Injetada p/ Tubulação 75MM",
					"Abraçadeira Injetada p/ Tubulação 75MM", 0, 0, "UN", null, "abracadeira-injetada.png"));

			// Mangueira sanfonada 1 1/2"
			if (isLinhaBaixa) {
				// Linha Baixa doubles the 1 1/2'' hose from 1 to 2.
				produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''",
						0, 2, "Mt", null, "mangueira-sanfonada.png"));
			} else {
				produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''",
						0, 1, "Mt", null, "mangueira-sanfonada.png"));
			}

			// Mangueira sanfonada 1"
			produtosPassoAtual.add(new Produto("000162-7", "Mangueira Sanfonada 1''", "Mangueira Sanfonada 1''", 0,
					1, "Mt", null, "mangueira-sanfonada.png"));

			// Tabela Filtro de Linha
			List<Produto> listaComposicaoFiltroLinha = new ArrayList<>();
			// Starts at 0, unlike the caps (2) and luva (1) in the same table.
			listaComposicaoFiltroLinha.add(
					new Produto("130357-0", "Tubo PVC 75mm", "Tubo PVC 75mm", 0, 0, "Mt", null, ""));
			listaComposicaoFiltroLinha
					.add(new Produto("130359-7", "Caps PVC 75mm", "Caps PVC 75mm", 0, 2, "UN", null, ""));
			listaComposicaoFiltroLinha.add(
					new Produto("130369-4", "Luva Sold Irriga LF 75mm", "Luva Sold Irriga LF 75mm", 0, 1, "UN", null, ""));

			// Filtro de Linha
			produtosPassoAtual.add(new Produto("130208-6", "Filtro de Linha", "Filtro de Linha", 0, 2, "UN",
					listaComposicaoFiltroLinha, ""));

			// CONJUNTO ACIONADO ELETRICAMENTE
			// posição vazia na lista
			produtosPassoAtual.add(null);

			// Caixa Comando Simples
			produtosPassoAtual.add(new Produto("004208-0", "Comando Simples", "Caixa de Comando Canalizada Taura", 0, 1,
					"UN", null, "caixa-de-comando-canalizada-taura.png"));

			// Motor Aberto
			produtosPassoAtual.add(new Produto("005040-7", "Motor Aberto", "Motor 1/2CV Mono-220/127 Aberto Eixo Inox", 0,
					1, "UN", null, "motor-aberto.png"));

			// Tabela Filtro
			List<Produto> listaComposicaoFiltro = new ArrayList<>();
			// Built here but attached only to the Filtro entry below, not to the Aerador added in
			// between.
			listaComposicaoFiltro.add(new Produto("000222-4", "Filtro Canalizada 500x70 (TNT)",
					"Filtro Canalizada 500x70 (TNT)", 0, 1, "UN", null, ""));

			// Aerador
			produtosPassoAtual.add(new Produto("003083-0", "Aerador", "Aerador Completo (Inox/Acrílico)", 0, 1, "UN",
					null, "aerador.png"));

			// Filtro em Aço Inox Unidade Final
			produtosPassoAtual.add(new Produto("127784-7", "Filtro", "Filtro em Aço Inox Unidade Final c/ Dreno", 0, 1,
					"UN", listaComposicaoFiltro, "filtro.png"));

			// Válvula da Retrolavagem Canalizada/Transferidor
			produtosPassoAtual.add(new Produto("130483-6", "Válvula da Retrolavagem Canalizada/Transferidor",
					"Válvula da Retrolavagem Canalizada/Transferidor", 0, 0, "UN", null, ""));

			// Tabela Válvula de Drenagem Curvada
			List<Produto> listaComposicaoValvula = new ArrayList<>();
			// Both collars start at 0 and only the nipple starts at 1.
			listaComposicaoValvula.add(new Produto("ESP_001374-9", "Colar Tomada 50mm X 1/2''", "Colar Tomada 50mm X 1/2''", 0, 0,
					"UN", null, ""));
			listaComposicaoValvula.add(new Produto("ESP_127460-0", "Colar Tomada 75mm X 1/2''", "Colar Tomada 75mm X 1/2''", 0, 0,
					"UN", null, ""));
			listaComposicaoValvula
					.add(new Produto("002660-3", "Nípel de 1/2''", "Nípel de 1/2''", 0, 1, "UN", null, ""));

			// Válvula de Drenagem Curvada 16mm
			produtosPassoAtual.add(new Produto("ESP_132517-5", "Válvula de Drenagem Curvada 16mm",
					"Válvula de Drenagem Curvada 16mm", 0, 0, "UN", listaComposicaoValvula, ""));

			// Gancho Inox p/ Mangueira Leite
			produtosPassoAtual.add(new Produto("128443-6", "Gancho Inox p/ Mangueira do Leite Can/Resfr",
					"Gancho Inox p/ Mangueira do Leite Can/Resfr", 0, 0, "UN", null, ""));

			// Contenções
			// Tabela Contenções
			List<Produto> listaComposicaoContencao = new ArrayList<>();
			// All three contenção parts start at 0. The same list object is passed to every
			// tradicional, especial and auto-sustentável entry.
			listaComposicaoContencao.add(new Produto("002943-2", "Fechamento em V", "Fechamento em V", 0, 0, "UN", null, ""));
			listaComposicaoContencao.add(new Produto("003210-7", "Escada de Fosso com 2 Degraus",
					"Escada de Fosso com 2 Degraus", 0, 0, "UN", null, ""));
			listaComposicaoContencao.add(new Produto("003218-2", "Escada de Fosso com 3 Degraus",
					"Escada de Fosso com 3 Degraus", 0, 0, "UN", null, ""));

			// Contenção 2x2 tradicional
			produtosPassoAtual.add(new Produto("128050-3", "Contenção 2x2 Normal", "Contenção 2x2 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x3 tradicional
			produtosPassoAtual.add(new Produto("002334-5", "Contenção 2x3 Normal", "Contenção 2x3 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x4 tradicional
			produtosPassoAtual.add(new Produto("003488-6", "Contenção 2x4 Normal", "Contenção 2x4 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x5 tradicional
			produtosPassoAtual.add(new Produto("003398-7", "Contenção 2x5 Normal", "Contenção 2x5 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x6 tradicional
			produtosPassoAtual.add(new Produto("002177-6", "Contenção 2x6 Normal", "Contenção 2x6 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x7 tradicional
			produtosPassoAtual.add(new Produto("004523-3", "Contenção 2x7 Normal", "Contenção 2x7 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x8 tradicional
			produtosPassoAtual.add(new Produto("003038-4", "Contenção 2x8 Normal", "Contenção 2x8 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x9 tradicional
			produtosPassoAtual.add(new Produto("129387-7", "Contenção 2x9 Normal", "Contenção 2x9 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x10 tradicional
			produtosPassoAtual.add(new Produto("127565-8", "Contenção 2x10 Normal", "Contenção 2x10 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x11 tradicional
			produtosPassoAtual.add(new Produto("130153-5", "Contenção 2x11 Normal", "Contenção 2x11 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x12 tradicional
			produtosPassoAtual.add(new Produto("130154-3", "Contenção 2x12 Normal", "Contenção 2x12 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));

			// Contenções Especiais

			// Contenção 2x2 especial
			produtosPassoAtual.add(new Produto("001348-0", "Contenção 2x2 Especial", "Contenção 2x2 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x3 especial
			produtosPassoAtual.add(new Produto("004511-0", "Contenção 2x3 Especial", "Contenção 2x3 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x4 especial
			produtosPassoAtual.add(new Produto("004304-4", "Contenção 2x4 Especial", "Contenção 2x4 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x5 especial
			produtosPassoAtual.add(new Produto("004371-0", "Contenção 2x5 Especial", "Contenção 2x5 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x6 especial
			produtosPassoAtual.add(new Produto("005199-3", "Contenção 2x6 Especial", "Contenção 2x6 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x7 especial
			produtosPassoAtual.add(new Produto("130149-7", "Contenção 2x7 Especial", "Contenção 2x7 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x8 especial
			produtosPassoAtual.add(new Produto("004373-7", "Contenção 2x8 Especial", "Contenção 2x8 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x9 especial
			produtosPassoAtual.add(new Produto("130150-0", "Contenção 2x9 Especial", "Contenção 2x9 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x10 especial
			produtosPassoAtual.add(new Produto("003557-2", "Contenção 2x10 Especial", "Contenção 2x10 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x11 especial
			produtosPassoAtual.add(new Produto("130151-9", "Contenção 2x11 Especial", "Contenção 2x11 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x12 especial
			produtosPassoAtual.add(new Produto("130152-7", "Contenção 2x12 Especial", "Contenção 2x12 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));

			// Contenção Auto-sustentável 2x4
			produtosPassoAtual.add(new Produto("131144-1", "Contenção 2x4 Auto-Sustentável",
					"Contenção 2x4 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x5
			produtosPassoAtual.add(new Produto("131145-0", "Contenção 2x5 Auto-Sustentável",
					"Contenção 2x5 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x6
			produtosPassoAtual.add(new Produto("131078-0", "Contenção 2x6 Auto-Sustentável",
					"Contenção 2x6 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x7
			produtosPassoAtual.add(new Produto("131146-8", "Contenção 2x7 Auto-Sustentável",
					"Contenção 2x7 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x8
			produtosPassoAtual.add(new Produto("131147-6", "Contenção 2x8 Auto-Sustentável",
					"Contenção 2x8 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x10
			produtosPassoAtual.add(new Produto("131077-1", "Contenção 2x10 Auto-Sustentável",
					"Contenção 2x10 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x11
			produtosPassoAtual.add(new Produto("131148-4", "Contenção 2x11 Auto-Sustentável",
					"Contenção 2x11 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x12
			produtosPassoAtual.add(new Produto("131076-3", "Contenção 2x12 Auto-Sustentável",
					"Contenção 2x12 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x16
			produtosPassoAtual.add(new Produto("131149-2", "Contenção 2x16 Auto-Sustentável",
					"Contenção 2x16 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));

			// Contenção Existente
			produtosPassoAtual.add(new Produto("CONTEXIST", "Contenção já existente", "Contenção já existente", 0, 1,
					"UN", null, "contencao.png"));

			// MAQUINAS PARA ORDENHAR - UNIDADE FINAL
			// SE TAURA SELECIONADO
			if (isTauraSelected) {
				// Unidade Final Taura Acrilico 45l 50mm
				produtosPassoAtual.add(new Produto("002321-3", "Unidade Final TAURA Acrilico 45lts - 50MM",
						"Maq Ordenhar Unidade Final TAURA Acrilico 45lts - 50MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Acrilico 45l 75mm
				produtosPassoAtual.add(new Produto("132330-0", "Unidade Final TAURA Acrilico 45lts - 75MM",
						"Maq Ordenhar Unidade Final TAURA Acrilico 45lts - 75MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Acrilico 60l 50mm
				produtosPassoAtual.add(new Produto("132329-6", "Unidade Final TAURA Acrilico 60lts - 50MM",
						"Maq Ordenhar Unidade Final TAURA Acrilico 60lts - 50MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Acrilico 60l 75mm
				produtosPassoAtual.add(new Produto("132325-3", "Unidade Final TAURA Acrilico 60lts - 75MM",
						"Maq Ordenhar Unidade Final TAURA Acrilico 60lts - 75MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Inox 45l 50mm
				produtosPassoAtual.add(new Produto("132326-1", "Unidade Final TAURA Inox 45lts - 50MM",
						"Maq Ordenhar Unidade Final TAURA Inox 45lts - 50MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Inox 45l 75mm
				produtosPassoAtual.add(new Produto("132328-8", "Unidade Final TAURA Inox 45lts - 75MM",
						"Maq Ordenhar Unidade Final TAURA Inox 45lts - 75MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Inox 60l 50mm
				produtosPassoAtual.add(new Produto("132331-8", "Unidade Final TAURA Inox 60lts - 50MM",
						"Maq Ordenhar Unidade Final TAURA Inox 60lts - 50MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Inox 60l 75mm
				produtosPassoAtual.add(new Produto("132332-6", "Unidade Final TAURA Inox 60lts - 75MM",
						"Maq Ordenhar Unidade Final TAURA Inox 60lts - 75MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));
			} else { // SE PLUS E AUTOMAÇÃO SELECIONADO

				// With soAutomacao true and Taura not selected, no final-unit machine is added, so
				// the list ends with the contenção entries.
				if (!soAutomacao) {
					// Changes entries 6 and 7 of the first selected product's composition (6 to 1,
					// 7 to 0) before that composition is passed to the new entries. The
					// composition must have at least eight items, or get(7) throws and control
					// goes to the catch below. This runs on every call.
					produtosSelecionados.get(0).getComposicao().get(6).setQuantSolicitada(1);
					produtosSelecionados.get(0).getComposicao().get(7).setQuantSolicitada(0);

					// If the first selected product is one of the two 100-litre codes, only the
					// two 100lts variants are offered. Otherwise the eight PLUS variants are
					// offered. The Taura and PLUS groups never appear together.
					if (produtosSelecionados.get(0).getCodigo().equals("132712-7")
							|| produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
						// Unidade Final 100lts 1 Bomba
						produtosPassoAtual.add(new Produto("132712-7", "Unidade Final 100lts 1 Bomba",
								"Maq Ordenhar Unidade Final 100lts 1 Bomba", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-100lts.png"));

						// Unidade Final 100lts 2 Bomba
						produtosPassoAtual.add(new Produto("132900-6", "Unidade Final 100lts 2 Bomba",
								"Maq Ordenhar Unidade Final 100lts 2 Bomba", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-100lts.png"));
					} else {
						// Unidade Final Plus Acrilico 45
						produtosPassoAtual.add(new Produto("002674-3", "Unidade Final PLUS Acrilico 45lts - 50MM",
								"Máquina de Ordenhar Plus Acrilico 45lts - 50MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Acrilico 45 75mm
						produtosPassoAtual.add(new Produto("131238-3", "Unidade Final PLUS Acrilico 45lts - 75MM",
								"Máquina de Ordenhar Plus Acrilico 45lts - 75MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Acrilico 60
						produtosPassoAtual.add(new Produto("130554-9", "Unidade Final PLUS Acrilico 60lts - 50MM",
								"Máquina de Ordenhar Plus Acrilico 60lts - 50MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Acrilico 60 75mm
						produtosPassoAtual.add(new Produto("130119-5", "Unidade Final PLUS Acrilico 60lts - 75MM",
								"Máquina de Ordenhar Plus Acrilico 60lts - 75MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Inox 45
						produtosPassoAtual.add(new Produto("131236-7", "Unidade Final PLUS Inox 45lts - 50MM",
								"Máquina de Ordenhar Plus Inox 45lts - 50MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Inox 45 75mm
						produtosPassoAtual.add(new Produto("131237-5", "Unidade Final PLUS Inox 45lts - 75MM",
								"Máquina de Ordenhar Plus Inox 45lts - 75MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Inox 60
						produtosPassoAtual.add(new Produto("131239-1", "Unidade Final PLUS Inox 60lts - 50MM",
								"Máquina de Ordenhar Plus Inox 60lts - 50MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Inox 60 75mm
						produtosPassoAtual.add(new Produto("131240-5", "Unidade Final PLUS Inox 60lts - 75MM",
								"Máquina de Ordenhar Plus Inox 60lts - 75MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
					}
				}
			}
		} catch (Exception e) {
			// Every exception in the build lands here, including index errors from the get(0),
			// get(1), get(6) and get(7) calls on the selected products.
			e.printStackTrace();

			// The dialog and the reset are queued on the Swing event dispatch thread with
			// invokeLater, because Swing components must be touched from that thread. The catch
			// parameter e is effectively final, so the anonymous class can read it.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					JOptionPane.showMessageDialog(null,
							"Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", "ERRO",
							JOptionPane.ERROR_MESSAGE);

					// This null assignment runs later, inside the queued Runnable. Until then
					// produtosPassoAtual still holds whatever entries were added before the
					// exception, and a caller reading it right after this method returns sees that
					// partial list.
					produtosPassoAtual = null;
					// dialogCarregando is closed here only on failure. On success this method
					// leaves it open.
					dialogCarregando.dispose();
				}
			});
		}
	}
}
